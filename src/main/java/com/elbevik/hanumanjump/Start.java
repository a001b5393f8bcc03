/*
 * Copies the display size into M and stacks a banner view, pinned bottom-centre, over a
 * GLSurfaceView driven by GameRenderer. Touches go straight to the renderer's root group. The GL
 * view pauses and resumes with the activity. Back on screen 5 switches to screen 3 and is
 * consumed; any other back key gets the default handling.
 */
package com.elbevik.hanumanjump;

import ads.Banner;
import ads.Interstitial;
import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Start extends Activity {
	int change;
	View adView;
	Interstitial mInterstitial = new Interstitial();
	GameRenderer mGR;
	GLSurfaceView mGLView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHeight = dm.heightPixels;
		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		mGLView.setRenderer(mGR);
		adView = new Banner(this);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(mGLView);
		// Added after the GL view, so FrameLayout draws the banner on top of the game.
		layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGR.root.TouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && M.GameScreen == 5) {
			M.GameScreen = 3;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A GLSurfaceView must be told of pause and resume to stop and restart its render thread.
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	void loadAdInterstitial() {
		mInterstitial.show();
	}
}
