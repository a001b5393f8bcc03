package com.elbevik.hanumanjump;

import java.util.Random;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Shared game state: the current screen, the sound flag, the screen size in pixels, one Random,
 * the looping background music and the one-shot sound effects.
 */
public class M {
	public static int GameScreen = 0;
	public static boolean setValue = true;
	public static float ScreenWidth = 800;
	public static float ScreenHeight = 480;
	public static Random mRand = new Random();
	static MediaPlayer mPlayer = null;

	public static void play(Context context, int id) {
		playStop();
		mPlayer = MediaPlayer.create(context, id);
		mPlayer.setLooping(true);
		mPlayer.start();
	}

	public static void playStop() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public static void sound1(Context context, int id) {
		effect(context, id);
	}

	public static void sound2(Context context, int id) {
		effect(context, id);
	}

	public static void sound3Play(Context context, int id) {
		effect(context, id);
	}

	public static void sound4(Context context, int id) {
		effect(context, id);
	}

	static void effect(Context context, int id) {
		MediaPlayer player = MediaPlayer.create(context, id);
		player.setOnCompletionListener(MediaPlayer::release);
		player.start();
	}
}
