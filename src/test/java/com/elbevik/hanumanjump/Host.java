package com.elbevik.hanumanjump;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import gl.RecordingGL;

/** The host's part: starts Start as a launcher does, stands in for the GPU and feeds frames and touches. */
class Host {
	final RecordingGL rec = new RecordingGL();
	final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	final Start start;

	Host() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Robolectric's player doubles its pending events at each loop: the looping music lasts an hour.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elbevik.hanumanjump/" + R.drawable.bgmusic),
				new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		start = Robolectric.buildActivity(Start.class, launch).setup().get();
		start.mGR.onSurfaceCreated(rec.gl, null);
		start.mGR.onSurfaceChanged(rec.gl, (int) M.ScreenWidth, (int) M.ScreenHeight);
	}

	/** Whether a player of this sound was started. */
	boolean played(int id) {
		for (ShadowMediaPlayer p : players) {
			if (p.getSourceResId() == id && p.getState() != ShadowMediaPlayer.State.PREPARED) {
				return true;
			}
		}
		return false;
	}

	boolean musicPlays() {
		return M.mPlayer != null && M.mPlayer.isPlaying();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			rec.calls.clear();
			start.mGR.onDrawFrame(rec.gl);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		}
	}

	void touch(int action, float x, float y) {
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		swipe(x, y, x, y);
	}

	void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Taps the pixel at world position (x, y). */
	void tapWorld(float x, float y) {
		tap((x / 2 + 0.5f) * M.ScreenWidth, (0.5f - y / 2) * M.ScreenHeight);
	}
}
