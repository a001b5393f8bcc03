/*
 * Drives the game through Host under Robolectric. Each test builds a fresh Start, advances frames
 * and injects taps, swipes or back presses. It then checks M's static state, the renderer's Group
 * fields, the recorded GL calls, the started players and activities, the banner and the
 * interstitial. M's fields are static and outlive a test, so launch resets the sound flag before
 * building the activity. Positions are in world units from -1 to 1, which tapWorld maps to pixels.
 */
package com.elbevik.hanumanjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test for each thing the game does, then the rules they rest on; each starts from Start as a launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Host h;

	@Before
	public void launch() {
		M.setValue = true;
		h = new Host();
	}

	/** From the splash to the menu, then Play. */
	Group play() {
		// The 101st frame leaves the splash; (-0.7, 0.5) is Play, which on an 800 by 480 screen is
		// pixel (120, 120).
		h.frames(101);
		h.tapWorld(-0.7f, 0.5f);
		h.frames(1);
		return h.start.mGR.root;
	}

	String started() {
		return shadowOf(h.start).getNextStartedActivity().getDataString();
	}

	@Test
	public void splashShowsThenMenuAfterHundredFrames() {
		assertTrue(h.musicPlays());
		h.frames(1);
		assertEquals(3, h.rec.count("glDrawArrays"));
		assertFalse(h.rec.calls.contains("glBindTexture -1"));
		assertEquals(View.INVISIBLE, h.start.adView.getVisibility());
		h.frames(99);
		// The 100th frame is still splash screen 0, and the 101st switches to menu screen 3.
		assertEquals(0, M.GameScreen);
		h.frames(1);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void playStartsGameAndRestartsMusic() {
		h.frames(101);
		android.media.MediaPlayer before = M.mPlayer;
		h.tapWorld(-0.7f, 0.5f);
		assertEquals(2, M.GameScreen);
		assertNotSame(before, M.mPlayer);
		assertTrue(h.musicPlays());
	}

	@Test
	public void soundButtonFlipsMusicAndIcon() {
		h.frames(102);
		String on = "glBindTexture " + h.start.mGR.mImg_sound[0].mTextureId;
		assertTrue(h.rec.calls.contains(on));
		// (-0.8, 0.83) is the sound button: one tap turns the flag and music off, and the next
		// frame binds the second icon; a second tap restores both without a frame between.
		h.tapWorld(-0.8f, 0.83f);
		h.frames(1);
		assertFalse(M.setValue);
		assertFalse(h.musicPlays());
		assertFalse(h.rec.calls.contains(on));
		assertTrue(h.rec.calls.contains("glBindTexture " + h.start.mGR.mImg_sound[1].mTextureId));
		h.tapWorld(-0.8f, 0.83f);
		assertTrue(M.setValue);
		assertTrue(h.musicPlays());
	}

	@Test
	public void rateUsOpensStorePage() {
		h.frames(101);
		h.tapWorld(-0.7f, 0.1f);
		assertEquals("market://details?id=com.elbevik.hanumanjump", started());
	}

	@Test
	public void moreOpensDeveloperPage() {
		h.frames(101);
		h.tapWorld(-0.8f, -0.8f);
		assertTrue(started().startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void helpLeavesOnlyByBack() {
		h.frames(101);
		// (-0.7, -0.3) opens help screen 5, where a tap on Play's spot does nothing and only back,
		// through Start.onKeyDown, returns to screen 3.
		h.tapWorld(-0.7f, -0.3f);
		assertEquals(5, M.GameScreen);
		h.tapWorld(-0.7f, 0.5f);
		assertEquals(5, M.GameScreen);
		h.back();
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void tapSwapsAndSwipeJumpsToNextPole() {
		Group g = play();
		GameRenderer r = h.start.mGR;
		h.frames(7);
		h.tap(400, 240);
		assertEquals(1, r.mPanda.Pside);
		assertTrue(h.played(R.drawable.touchswap));
		float next = r.mPipe[0].x;
		// The swipe goes toward the next pole: 400 to 300 px is leftward when its x is negative,
		// 400 to 500 px otherwise.
		h.swipe(400, 240, next < 0 ? 300 : 500, 240);
		assertTrue(Constant.SWIPE_CHECK);
		assertTrue(h.played(R.drawable.jump));
		// After 11 more frames the jump has ended with the pole scrolled to about x 0; counter 19
		// matches the 1 + 7 + 11 frames since Play.
		h.frames(11);
		assertFalse(Constant.SWIPE_CHECK);
		assertEquals(0, g.countover);
		assertEquals(0f, r.mPipe[0].x, 0.085f);
		assertEquals(19, g.counter);
		assertEquals(2, g.meter);
		assertTrue(h.rec.count("glDrawArrays") > 40);
		// The background scrolls with the poles.
		assertTrue(h.rec.calls.contains("glTranslatef 0.0 " + r.bgmove0[1].y));
	}

	@Test
	public void coinScoresAndObstacleEndsGameWithInterstitial() {
		Group g = play();
		GameRenderer r = h.start.mGR;
		// A coin 0.07 right of the pole and 0.04 below the hero meets him on side 0 within one
		// frame; the same spot with last argument 1 ends the game instead.
		r.mCoin[3].set(g.Current_pipeX + 0.07f, r.mPanda.y - 0.04f, 0, 0, false, 0);
		h.frames(1);
		assertTrue(r.mCoin[3].isCollide);
		assertEquals(1, g.Cointcount);
		assertTrue(h.played(R.drawable.coin));
		r.mCoin[5].set(g.Current_pipeX + 0.07f, r.mPanda.y - 0.04f, 0, 0, false, 1);
		h.frames(1);
		assertTrue(g.gameoveris);
		assertTrue(h.played(R.drawable.fall));
		h.frames(12);
		assertEquals(4, M.GameScreen);
		assertEquals(1, h.start.mInterstitial.shown);
	}

	@Test
	public void gameOverShowsResultsThenReplayOrMenu() {
		Group g = play();
		M.GameScreen = 4;
		g.Cointcount = 7;
		g.meter = 12;
		// Digits draw a quad each: 7 one, 12 and the score 70 (7 coins × 10) two each, and with
		// the five other quads that makes 10.
		h.frames(1);
		// background, panel, 7, 12, 70, m, replay and menu
		assertEquals(10, h.rec.count("glDrawArrays"));
		// the left end of the drawn replay button
		h.tapWorld(0.15f, -0.55f);
		assertEquals(2, M.GameScreen);
		assertEquals(0, g.Cointcount);
		M.GameScreen = 4;
		// Replay starts screen 2 with coins cleared, and (-0.3, -0.6) is the menu button.
		h.tapWorld(-0.3f, -0.6f);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void bannerShowsOnMenuHelpAndGameOverOnly() {
		// The banner is hidden on the splash and while playing, and shown on the menu, help and
		// game over.
		h.frames(1);
		assertEquals(View.INVISIBLE, h.start.adView.getVisibility());
		h.frames(101);
		assertEquals(View.VISIBLE, h.start.adView.getVisibility());
		h.tapWorld(-0.7f, -0.3f);
		h.frames(1);
		assertEquals(View.VISIBLE, h.start.adView.getVisibility());
		h.back();
		h.tapWorld(-0.7f, 0.5f);
		h.frames(1);
		assertEquals(View.INVISIBLE, h.start.adView.getVisibility());
		M.GameScreen = 4;
		h.frames(1);
		assertEquals(View.VISIBLE, h.start.adView.getVisibility());
	}

	// The rules the game rests on.

	@Test
	public void tapJustOutsideButtonMissesIt() {
		h.frames(101);
		// Play's hit zone ends between 0.14 and 0.16 from its centre x -0.7, so a miss leaves
		// screen 3.
		h.tapWorld(-0.7f + 0.16f, 0.5f);
		assertEquals(3, M.GameScreen);
		h.tapWorld(-0.7f + 0.14f, 0.5f);
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void drawNumberSkipsNonDigits() {
		Group g = play();
		h.rec.calls.clear();
		// '-' is not a digit and is skipped, so "1-2" draws two quads.
		g.drawNumber(h.rec.gl, "1-2", 0, 0);
		assertEquals(2, h.rec.count("glDrawArrays"));
	}

	@Test
	public void coinIsTakenOnlyOnHerosSide() {
		Group g = play();
		GameRenderer r = h.start.mGR;
		h.frames(7);
		// 0.07 left of the pole is not side 0, so the coin stays until a tap moves the hero to
		// side 1.
		r.mCoin[3].set(g.Current_pipeX - 0.07f, r.mPanda.y - 0.04f, 0, 0, false, 0);
		h.frames(1);
		assertFalse(r.mCoin[3].isCollide);
		h.tap(400, 240);
		h.frames(1);
		assertTrue(r.mCoin[3].isCollide);
		assertEquals(1, g.Cointcount);
	}

	@Test
	public void landingOnlyFromSeventhFrameOfJump() {
		play();
		GameRenderer r = h.start.mGR;
		h.frames(7);
		h.swipe(400, 240, 300, 240);
		// Pole 1 is put at x -0.30 at the hero's height as the leftward target: still jumping
		// after 6 frames, landed on the 7th.
		r.mPipe[1].set(-0.30f, r.mPanda.y, 0, 0);
		h.frames(6);
		assertTrue(Constant.SWIPE_CHECK);
		h.frames(1);
		assertFalse(Constant.SWIPE_CHECK);
	}

	@Test
	public void jumpThatLandsNowhereEndsGame() {
		Group g = play();
		h.frames(7);
		// A swipe away from the next pole lands nowhere: the game lasts 33 frames and ends on the
		// 34th.
		h.swipe(400, 240, h.start.mGR.mPipe[0].x < 0 ? 500 : 300, 240);
		h.frames(33);
		assertFalse(g.gameoveris);
		h.frames(1);
		assertTrue(g.gameoveris);
	}

	@Test
	public void standingOffEveryPoleEndsGameAfterFiftyFrames() {
		Group g = play();
		h.frames(7);
		for (Pipe p : h.start.mGR.mPipe) {
			// With every pole at x 0.9, three frames do not end the game, but counter at 50 ends
			// it on the next frame.
			p.x = 0.9f;
		}
		h.frames(3);
		assertFalse(g.gameoveris);
		g.counter = 50;
		h.frames(1);
		assertTrue(g.gameoveris);
	}
}
