/*
 * Draws a quad as a four-vertex triangle strip with alpha blending, from a vertex buffer and a
 * texture-coordinate buffer that Mesh leaves null and a subclass such as SimplePlane fills along
 * with mWidth and mHeight. loadBitmap only stores the bitmap. The next draw generates a texture
 * name, uploads the bitmap and keeps the name for every later draw. drawPos, drawRotate and
 * drawScal wrap draw in a matrix push and pop, so their transform does not carry over to later
 * draws. Texturing and blending are left enabled afterwards.
 */
package com.elbevik.hanumanjump;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

/**
 * A textured shape drawn with OpenGL ES 1.0. The bitmap is kept until the first draw, which makes
 * the texture on the GL thread.
 */
public class Mesh {
	float mWidth = 0.0f;
	float mHeight = 0.0f;
	FloatBuffer mVertices = null;
	FloatBuffer mTexCoords = null;
	Bitmap mBitmap = null;
	/**
	 * Stays -1 until a draw follows loadBitmap, so drawing a mesh that never had a bitmap binds
	 * -1.
	 */
	int mTextureId = -1;

	static FloatBuffer toBuffer(float[] values) {
		// Four bytes per float, so 12 floats take 48 bytes; a direct buffer in native order lets
		// GL read the values in place.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values);
		// put leaves the position at the end, so it is rewound for GL to read from the first
		// value.
		fb.position(0);
		return fb;
	}

	void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public void draw(GL10 gl) {
		if (mBitmap != null) {
			int[] textures = new int[1];
			gl.glGenTextures(1, textures, 0);
			mTextureId = textures[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
			mBitmap = null;
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		// Four strip vertices make two triangles, so subclasses must list the corners in strip
		// order.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	void drawPos(GL10 gl, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	void drawRotate(GL10 gl, float angle, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		// Rotating after translating turns the quad about its own centre at (x, y), in degrees
		// around z.
		gl.glRotatef(angle, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	float width() {
		return mWidth;
	}

	float Height() {
		return mHeight;
	}
}
