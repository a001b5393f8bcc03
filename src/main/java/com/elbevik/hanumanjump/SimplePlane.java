package com.elbevik.hanumanjump;

/**
 * A quad width wide and height high, centred on the drawing position, with the whole texture on it.
 */
public class SimplePlane extends Mesh {
	public SimplePlane(float width, float height) {
		mWidth = width;
		mHeight = height;
		float w = width / 2, h = height / 2;
		mVertices = toBuffer(new float[] { -w, -h, 0, w, -h, 0, -w, h, 0, w, h, 0 });
		mTexCoords = toBuffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}
}
