/*
 * Runs the screens of a vertical scrolling jump game. draw renders the screen picked by the
 * integer M.GameScreen, TouchEvent sends input the same way, and the handlers move between screens
 * by writing a new value there. During play, DrawGame calls gameLogic once per frame until
 * gameoveris is set. gameLogic shifts the background, pipes and three coin rows by Constant.SPEED,
 * recycles pipes and tiles that pass a y limit, and checks the panda against pipes and coins.
 * HandleGame starts a jump by setting Constant.SWIPE_CHECK and SWIPE_DIRECTION, and gameLogic
 * clears SWIPE_CHECK again when the panda reaches a pipe.
 */
package com.elbevik.hanumanjump;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("HandlerLeak")
public class Group extends Mesh {

	/**
	 * Renderer that supplies every texture, entity array and the Android context used below.
	 */
	GameRenderer mGR = null;

	public Group(GameRenderer _GameRenderer) {
		mGR = _GameRenderer;
	}

	void setting() {
		switch (GameRenderer.mStart.change) {
		default:
			return;
		}
	}

	/**
	 * Called once per frame. Values of M.GameScreen not listed here draw nothing.
	 */
	public void draw(GL10 gl) {
		switch (M.GameScreen) {

		case 2:
			DrawGame(gl);
			break;
		case 3:
			DrawMenu(gl);
			break;
		case 0:
			DrawTexture(gl, mGR.mMenubg, 0, 0);
			DrawTexture(gl, mGR.mImg_GameName, -0.2f, 0.6f);
			DrawTexture(gl, mGR.mImg_Hanumanji, .5f, 0f);
			// The splash screen counts its own frames in cou and moves to the menu (3) once cou
			// reaches 101.
			cou++;
			if (cou > 100) {
				M.GameScreen = 3;
			}
			break;
		case 4:
			DrawOver(gl);
			break;
		case 5:
			DrawTexture(gl, mGR.mTex_Help, 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Always returns true, so every touch counts as consumed, even on screens with no handler.
	 */
	public boolean TouchEvent(MotionEvent event) {
		switch (M.GameScreen) {
		case 3:
			HandleMenu(event);
			break;
		case 2:
			HandleGame(event);
			break;
		case 4:
			HandleOver(event);
			break;
		case 10:
			HandlePause(event);
			break;
		case 7:
			HandleBuy(event);
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Buttons are hit-tested in world coordinates: each is a circle with radius half its texture
	 * width, and the touch is a circle of radius .05. Both tests run, and each acts on its own.
	 */
	void HandleOver(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (CirCir(0.3f, -0.6f, mGR.mImg_replay.width() / 2,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				mGR.initClass();
				M.GameScreen = 2;

			}
			if (CirCir(-0.3f, -0.6f, mGR.mImg_mainmenu.width() / 2,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				M.GameScreen = 3;

			}

			break;
		}
	}

	/**
	 * Each button is a circle at a fixed position with radius one third of a texture width. The
	 * positions match where DrawMenu draws them: play (-0.7, 0.5), rate (-0.7, 0.1), sound (-0.8,
	 * 0.83), help (-0.7, -0.3) and more (-0.8, -0.8).
	 */
	void HandleMenu(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (CirCir(-0.7f, 0.5, mGR.mImg_play.width() / 3,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				mGR.initClass();
				M.GameScreen = 2;
				// Stopping first means a new track always starts from silence; with sound off it
				// simply stays stopped.
				M.playStop();
				if (M.setValue) {
					M.play(mGR.mContext, R.drawable.bgmusic);
				} else {
					M.playStop();
				}
			}
			if (CirCir(-0.7f, 0.1f, mGR.mImg_sound[0].width() / 3,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				// Opens the store listing for this app, built from the package name of this class.
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id="
								+ this.getClass().getPackage().getName()));
				// GameRenderer.mStart = Activity context.
				GameRenderer.mStart.startActivity(goToMarket);
			}
			if (CirCir(-0.8f, 0.83f, mGR.mImg_sound[0].width() / 3,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				// Flips the sound flag and starts or stops the music at once, so the icon DrawMenu
				// picks from setValue always matches what is heard.
				if (!M.setValue) {
					M.setValue = true;
					M.play(mGR.mContext, R.drawable.bgmusic);
				} else {
					M.setValue = false;
					M.playStop();
				}
			}
			if (CirCir(-0.7f, -0.3f, mGR.mImg_play.width() / 3,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				M.GameScreen = 5;
			}
			if (CirCir(-0.8f, -0.8f, mGR.mImg_more.width() / 3,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					.05f)) {
				MoreGame();
			}
			break;
		}

	}

	/**
	 * Opens a fixed web page with ACTION_VIEW, started from the activity held in
	 * GameRenderer.mStart.
	 */
	void MoreGame() {

		String pageURL = "https://play.google.com/store/apps/developer?id=Example+Studio";

		Intent i = new Intent(Intent.ACTION_VIEW);

		i.setData(Uri.parse(pageURL));

		GameRenderer.mStart.startActivity(i);

	}

	void HandlePause(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:

			break;
		}
	}

	void HandleBuy(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:

			break;
		}
	}

	// Draw All Component Of This Game.M

	void DrawMenu(GL10 gl) {
		// Textures are drawn back to front, so the background must come first.
		DrawTexture(gl, mGR.mMenubg, 0, 0);
		DrawTexture(gl, mGR.mImg_play, -0.7f, 0.5f);
		DrawTextureS(gl, mGR.mImg_GameName,  0f, 0.6f, 0.8f);
		DrawTextureS(gl, mGR.mImg_Hanumanji, 0.5f, 0f, 0.8f);
		DrawTexture(gl, mGR.mImg_Rateus, -0.7f, 0.1f);
		DrawTexture(gl, mGR.mImg_Help, -0.7f, -0.3f);
		DrawTexture(gl, mGR.mImg_more, -0.8f, -0.8f);
		// Index 0 of mImg_sound is the sound-on icon and index 1 the muted icon.
		if (M.setValue) {
			DrawTexture(gl, mGR.mImg_sound[0], -0.8f, 0.83f);
		} else {
			DrawTexture(gl, mGR.mImg_sound[1], -0.8f, 0.83f);
		}

	}

	void DrawOver(GL10 gl) {
		DrawTexture(gl, mGR.mImg_bg[0], 0, 0);
		DrawTexture(gl, mGR.mImg_gameov, 0, 0);
		// The three numbers are coins, meters and score. The score is derived as coins times ten,
		// so 7 coins show 70.
		drawNumber(gl, "" + Cointcount, 0.2f, -0.0f);
		drawNumber(gl, "" + meter, 0.2f, 0.13f);
		drawNumber(gl, "" + Cointcount * 10, 0.2f, 0.26f);
		DrawTextureS(gl, mGR.mImg_m, 0.35f, 0.13f, 1f);

		DrawTexture(gl, mGR.mImg_replay, 0.3f, -0.55f);

		DrawTexture(gl, mGR.mImg_mainmenu, -0.3f, -0.55f);
	}

	
	// Game Logicc and sound Effect Handle.
	float downX;
	/**
	 * Touch-down position in screen pixels, saved on ACTION_DOWN and compared on ACTION_UP.
	 */
	float downY;

	@SuppressLint("Recycle")
	boolean HandleGame(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// gameLogic puts countover back to 0 only while the panda overlaps a pipe. Its
			// increment comes before that reset in the same frame, so a swipe is accepted only
			// while standing on a pipe.
			if (countover == 0) {
				if (!Constant.SWIPE_CHECK) {
					// Only a horizontal movement over 30 pixels counts as a swipe. Moving left
					// gives Pside 0 and SWIPE_DIRECTION true.
					if ((Math.abs(downX - event.getX())) > 30) {
						M.sound3Play(mGR.mContext, R.drawable.jump);
						Constant.SWIPE_CHECK = true;
						JumpCount = 0;
						if (downX > (event.getX())) {
							mGR.mPanda.Pside = 0;
							Constant.SWIPE_DIRECTION = true;
						}
						if (downX < (event.getX())) {
							mGR.mPanda.Pside = 1;
							Constant.SWIPE_DIRECTION = false;
						}
					}

				}

			}
			// A tap, or a swipe that was refused, flips the panda to the other side of its pipe;
			// an accepted swipe has already set SWIPE_CHECK, so it does not flip.
			if (!Constant.SWIPE_CHECK) {
				M.sound1(mGR.mContext, R.drawable.touchswap);
				if (mGR.mPanda.Pside == 1) {
					mGR.mPanda.Pside = 0;
				} else {
					mGR.mPanda.Pside = 1;
				}

			}
			downX = 0;
			break;
		}
		return false;
	}

	boolean HandleGame1(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;
		}
		return true;
	}

	/**
	 * Cointcount is the number of coins collected; every score display multiplies it by ten.
	 */
	int Cointcount, coincount;

	public void DrawGame(GL10 gl) {

		// gameLogic runs before drawing so each frame shows updated positions. It stops once
		// gameoveris is set, which freezes the world while the fall animation plays.
		if (!gameoveris) {
			gameLogic();
		}

		for (int i = 0; i < mGR.bgmove0.length; i++) {

			DrawTexture(gl, mGR.mImg_bg[0], mGR.bgmove0[i].x, mGR.bgmove0[i].y);
		}
	
	
		DrawTexture(gl, mGR.mImg_GamePlayBox, 0f, 0.8f);
		
		drawNumber(gl, "" + meter, .82f, 0.9f);
		drawNumber(gl, "" + Cointcount, .82f, 0.8f);
		drawNumber(gl, "" + Cointcount * 10, -.75f, 0.9f);

		
		

		// PIPe
		for (int i = 0; i < mGR.mPipe.length; i++) {
			DrawTexture(gl, mGR.mImg_mPipe[0], mGR.mPipe[i].x, mGR.mPipe[i].y);
		}

		// For Collision.
		Chek_Collision_IS = false;
		// Finds the first pipe whose box, grown by the panda radius .06, holds the panda centre,
		// and stores its x in Current_pipeX. The standing sprite and the coin checks are placed
		// from that value.
		for (int i = 0; i < mGR.mPipe.length; i++) {
			if (CircRectsOverlap(mGR.mPipe[i].x, mGR.mPipe[i].y, (mGR.mImg_mPipe[i].width()) / 2,
					(mGR.mImg_mPipe[mGR.mPipe[i].img_No].Height()) / 2, mGR.mPanda.x, mGR.mPanda.y, 0.06f)) {
				Current_pipeX = mGR.mPipe[i].x;
				Chek_Collision_IS = true;
				currentp=i;
				break;
			}
		}

		// PANDA mPanda.draw
		if (!gameoveris) {
			// Up to 24 frames after leaving a pipe the panda draws normally. Past that it shows
			// the first falling frame until gameLogic ends the game.
			if (countover <= 24) {
				// Mid-jump, the sprite follows the panda's own x and Pside is forced to match the
				// jump direction.
				if (Constant.SWIPE_CHECK) {
					if (Constant.SWIPE_DIRECTION) {
						DrawTexture(gl, mGR.mTex_Tail[0][tailFrame % 3],
								mGR.mPanda.x + .07f, mGR.mPanda.y);
						DrawTexture(gl, mGR.mImg_PandaJump[0],
								mGR.mPanda.x + .03f, mGR.mPanda.y);
						mGR.mPanda.Pside = 0;

					} else {
						DrawTexture(gl, mGR.mTex_Tail[1][tailFrame % 3],
								mGR.mPanda.x - .07f, mGR.mPanda.y);
						DrawTexture(gl, mGR.mImg_PandaJump[1],
								mGR.mPanda.x - .03f, mGR.mPanda.y);
						mGR.mPanda.Pside = 1;

					}
				} else {
					// When standing, the sprite uses Current_pipeX rather than the panda x, so it
					// snaps to the pipe: side 0 sits .03 right of it, side 1 .03 left.
					switch (mGR.mPanda.Pside) {
					case 0:
						DrawTexture(gl, mGR.mTex_Tail[0][tailFrame % 3],
								Current_pipeX + .07f, mGR.mPanda.y);
						DrawTexture(gl, mGR.mImg_Panda[0],	Current_pipeX + .03f, mGR.mPanda.y);
						break;
					case 1:
						DrawTexture(gl, mGR.mTex_Tail[1][tailFrame % 3],
								Current_pipeX - .07f, mGR.mPanda.y);
						DrawTexture(gl, mGR.mImg_Panda[1],
								Current_pipeX - .03f, mGR.mPanda.y);
						break;
					default:
						break;
					}

				}
			}

			else {
				DrawTexture(gl, mGR.mImg_fallPanda[0],
						mGR.mPanda.x - .05f, mGR.mPanda.y);
			}

		} 
			else {
			// The fall frame advances every third draw and cycles through four images: animati 3,
			// 6, 9, 12 give frames 1, 2, 3, 0.
			animati++;
			if ((animati % 3) == 0) {
				animatifall++;
			}

			switch (mGR.mPanda.Pside) {
			case 0:
				DrawTexture(gl, mGR.mImg_fallPanda[animatifall % 4],
						mGR.mPanda.x + .05f, mGR.mPanda.y);
				break;
			case 1:
				DrawTexture(gl, mGR.mImg_fallPanda[animatifall % 4],
						mGR.mPanda.x - .05f, mGR.mPanda.y);
				break;
			default:
				break;

			}
			// The falling panda gains .05 in y per frame. Once y passes 1.3 the game-over screen
			// (4) opens and an advertisement is shown.
			mGR.mPanda.y += .05f;
			if (mGR.mPanda.y > 1.3f) {

				M.GameScreen = 4;
				mGR.mAdvertisement.showAdvertisement();
								
			}
		}

		// COIn DRAW
		for (int i = 0; i < mGR.mCoin.length; i++) {
			// Collected coins are hidden. Coins are drawn after the panda, so they appear on top
			// of it.
			if (!mGR.mCoin[i].isCollide) {
				DrawTexture(gl, mGR.mImg_coin[mGR.mCoin[i].img_No],
						mGR.mCoin[i].x, mGR.mCoin[i].y);
				
			}
		}
		for (int i = 0; i < mGR.mCoin1.length; i++) {
			if (!mGR.mCoin1[i].isCollide) {
				DrawTexture(gl, mGR.mImg_coin[mGR.mCoin[i].img_No],
						mGR.mCoin1[i].x, mGR.mCoin1[i].y);
				
			}
		}
		for (int i = 0; i < mGR.mCoin2.length; i++) {
			if (!mGR.mCoin2[i].isCollide) {
				DrawTexture(gl, mGR.mImg_coin[mGR.mCoin[i].img_No],
						mGR.mCoin2[i].x, mGR.mCoin2[i].y);
				
			}
		}

	}

	@SuppressWarnings("unused")
	int counter;
	@SuppressWarnings("unused")
	int tellcounter = 0;

	/**
	 * Advanced every sixth logic frame and used modulo 3, so a full tail cycle takes 18 frames.
	 */
	int tailFrame = 0;
	/**
	 * Frames since the last accepted swipe. A jump times out after 100 frames, and pipe contact is
	 * ignored for the first 6.
	 */
	int JumpCount;
	@SuppressWarnings("unused")
	int cou =0;
	/**
	 * x of the pipe the panda last overlapped.
	 */
	float Current_pipeX = 0;
	boolean Chek_Collision_IS = false;
	/**
	 * Frames since the panda last overlapped a pipe. It is 0 while standing.
	 */
	int countover;
	int counterjump;
	
	@SuppressWarnings("unused")
	int currentp;

	void gameLogic() {

		// Frame counter that drives the tail animation, the meter count and the start-up grace
		// period.
		counter++;

		if (counter % 6 == 0) {

			tailFrame++;

		}
		
		//COINT
		if(mGR.mPanda.Pside == 0){
			// For side 0 the probe point is .05 right of the pipe centre. Image 0 is a coin that
			// is collected; any other image ends the game. The break limits each row to one hit
			// per frame.
			for (int i = 0; i < mGR.mCoin.length; i++) {
				if (CircRectsOverlap(mGR.mCoin[i].x, mGR.mCoin[i].y, (mGR.mImg_coin[0].width()) / 2,
						(mGR.mImg_coin[0].Height()) / 2, Current_pipeX+ .05f, mGR.mPanda.y, .05f)) {
					if (!mGR.mCoin[i].isCollide) {
						if(mGR.mCoin[i].img_No == 0){
							M.sound2(mGR.mContext, R.drawable.coin);	
							mGR.mCoin[i].isCollide = true;
							Cointcount++;
						} else {
							gameoveris = true;
							M.sound4(mGR.mContext, R.drawable.fall);
						}
						break;
					}

				}
			}
			for (int i = 0; i < mGR.mCoin1.length; i++) {
				if (CircRectsOverlap(mGR.mCoin1[i].x, mGR.mCoin1[i].y, (mGR.mImg_coin[0].width()) / 2,
						(mGR.mImg_coin[0].Height()) / 2, Current_pipeX + .05f, mGR.mPanda.y, .05f)) {
					if (!mGR.mCoin1[i].isCollide) {
						if(mGR.mCoin1[i].img_No == 0){
							M.sound2(mGR.mContext, R.drawable.coin);	
							mGR.mCoin1[i].isCollide = true;
							Cointcount++;
						} else {
							gameoveris = true;
							M.sound4(mGR.mContext, R.drawable.fall);
						}
						break;
					}

				}
			}
			for (int i = 0; i < mGR.mCoin2.length; i++) {
				if (CircRectsOverlap(mGR.mCoin2[i].x, mGR.mCoin2[i].y, (mGR.mImg_coin[0].width()) / 2,
						(mGR.mImg_coin[0].Height()) / 2, Current_pipeX+ .05f, mGR.mPanda.y, .05f)) {
					if (!mGR.mCoin2[i].isCollide) {
						if(mGR.mCoin2[i].img_No == 0){
							M.sound2(mGR.mContext, R.drawable.coin);	
							mGR.mCoin2[i].isCollide = true;
							Cointcount++;
						} else {
							gameoveris = true;
							M.sound4(mGR.mContext, R.drawable.fall);
						}
						break;
					}

				}
			}
		}
		// Mirror of the side-0 checks, with the probe .05 left of the pipe centre.
		if(mGR.mPanda.Pside == 1){
			for (int i = 0; i < mGR.mCoin.length; i++) {
				if (CircRectsOverlap(mGR.mCoin[i].x, mGR.mCoin[i].y, (mGR.mImg_coin[0].width()) / 2,
						(mGR.mImg_coin[0].Height()) / 2, Current_pipeX- .05f, mGR.mPanda.y, .05f)) {
					if (!mGR.mCoin[i].isCollide) {
						if(mGR.mCoin[i].img_No == 0){
							M.sound2(mGR.mContext, R.drawable.coin);	
							mGR.mCoin[i].isCollide = true;
							Cointcount++;
						} else {
							gameoveris = true;
							M.sound4(mGR.mContext, R.drawable.fall);
						}
						break;
					}

				}
			}
			for (int i = 0; i < mGR.mCoin1.length; i++) {
				if (CircRectsOverlap(mGR.mCoin1[i].x, mGR.mCoin1[i].y, (mGR.mImg_coin[0].width()) / 2,
						(mGR.mImg_coin[0].Height()) / 2, Current_pipeX- .05f, mGR.mPanda.y, .05f)) {
					if (!mGR.mCoin1[i].isCollide) {
						if(mGR.mCoin1[i].img_No == 0){
							M.sound2(mGR.mContext, R.drawable.coin);	
							mGR.mCoin1[i].isCollide = true;
							Cointcount++;
						} else {
							gameoveris = true;
							M.sound4(mGR.mContext, R.drawable.fall);
						}
						break;
					}

				}
			}
			for (int i = 0; i < mGR.mCoin2.length; i++) {
				if (CircRectsOverlap(mGR.mCoin2[i].x, mGR.mCoin2[i].y, (mGR.mImg_coin[0].width()) / 2,
						(mGR.mImg_coin[0].Height()) / 2, Current_pipeX- .05f, mGR.mPanda.y, .05f)) {
					if (!mGR.mCoin2[i].isCollide) {
						if(mGR.mCoin2[i].img_No == 0){
							M.sound2(mGR.mContext, R.drawable.coin);	
							mGR.mCoin2[i].isCollide = true;
							Cointcount++;
						} else {
							gameoveris = true;
							M.sound4(mGR.mContext, R.drawable.fall);
						}
						break;
					}

				}
			}
		}
		

		// move background image

		for (int i = 0; i < mGR.bgmove0.length; i++) {
			// All layers move by the same Constant.SPEED, which keeps pipes, coins and background
			// lined up.
			mGR.bgmove0[i].y += Constant.SPEED;

		}
		//PIPE 
		for (int i = 0; i < mGR.mPipe.length; i++) {
			mGR.mPipe[i].y += Constant.SPEED;

		}
		//COIN 0
		for (int i = 0; i < mGR.mCoin.length; i++) {
			mGR.mCoin[i].y += Constant.SPEED;
		}
		
		for (int i = 0; i < mGR.mCoin1.length; i++) {
			mGR.mCoin1[i].y += Constant.SPEED;
		}
		
		for (int i = 0; i < mGR.mCoin2.length; i++) {
			mGR.mCoin2[i].y += Constant.SPEED;
		}

		JumpCount++;

		// One meter every 8 frames, so 400 frames give 50 meters.
		if (counter % 8 == 0) {
			meter++;
		}
		// Since && binds tighter than ||, this reads (JumpCount > 100 && SWIPE_CHECK) || countover
		// > 32: a jump lasting over 100 frames, or 33 frames away from any pipe, ends the game.
		if (JumpCount > 100 && Constant.SWIPE_CHECK || (countover > 32)) {
			gameoveris = true;
			M.sound4(mGR.mContext, R.drawable.fall);
		}
		countover++;

		for (int i = 0; i < mGR.mPipe.length; i++) {

			// Ignoring contact for the first 6 jump frames stops the panda landing again on the
			// pipe it just left. A landing ends the jump and resets countover.
			if (JumpCount > 6
					&& CircRectsOverlap(mGR.mPipe[i].x, mGR.mPipe[i].y, (mGR.mImg_mPipe[i].width()) / 2,
							(mGR.mImg_mPipe[mGR.mPipe[i].img_No].Height()) / 2,
							mGR.mPanda.x, mGR.mPanda.y, .06f)) {
				Constant.SWIPE_CHECK = false;
				countover = 0;

			}

		}
		// After the first 50 frames, a panda that is not jumping and has been off every pipe for
		// three frames (countover 3) has been carried off its pipe, and the game ends.
		if (counter > 50 && !Constant.SWIPE_CHECK) {
			if (countover > 2) {
				gameoveris = true;
				M.sound4(mGR.mContext, R.drawable.fall);
				over = 0;
			}
		}


		// The first pipe past y 3.5 is moved to its predecessor's y minus its own height plus 1;
		// index 0 wraps to the last pipe. Its new x is 0.5 to a random side of pipe Math.abs(i -
		// 1), which is pipe 1 when i is 0. The break recycles at most one pipe per frame.
		for (int i = 0; i < mGR.mPipe.length; i++) {

			if (mGR.mPipe[i].y > 3.5f) {
				
				if (i == 0) {
					mGR.mPipe[i].y = (mGR.mPipe[mGR.mPipe.length - 1].y - mGR.mImg_mPipe[mGR.mPipe[i].img_No].Height()) + 1;				
					
				} else {
					mGR.mPipe[i].y = (mGR.mPipe[i - 1].y - mGR.mImg_mPipe[mGR.mPipe[i].img_No].Height()) + 1;
				
				}
				mGR.mPipe[i].x = (M.mRand.nextBoolean()) ? mGR.mPipe[Math.abs(i - 1)].x - 0.50f: mGR.mPipe[Math.abs(i - 1)].x + 0.50f;
				if(i == 0){
					// Coins go .07 to a random side of the pipe, stepping .14 lower per index. For
					// row 0, j = 3 lands at pipe.y + 0.58. Indices 5 and 10 take fixed sides and
					// pass 1 and 2 as the last argument instead of 0.
					for (int j = 0; j < mGR.mCoin.length; j++) {
						if ((j != 5) && (j != 10)) {
							mGR.mCoin[j].set((M.mRand.nextBoolean()) ? mGR.mPipe[i].x - .07f 
									: mGR.mPipe[i].x + .07f,
									   (mGR.mPipe[i].y + 1f - j * 0.14f), 0, 0,false, 0);
						} else {

							if (j == 5) {
								// j = 5 gives pipe.y + .40 + .50, which is pipe.y + .90 on the
								// right.
								mGR.mCoin[j].set(mGR.mPipe[i].x + .07f, (mGR.mPipe[i].y + .40f + j * 0.10f), 0, 0, false, 1);
							}
							if (j == 10) {
								mGR.mCoin[j].set(mGR.mPipe[i].x - .07f, (mGR.mPipe[i].y + .40f - j * 0.15f), 0, 0, false, 2);

							}
						}
					}
				}
				if(i == 1){
					for (int j = 0; j < mGR.mCoin1.length; j++) {
						if ((j != 5) && (j != 10)) {
							mGR.mCoin1[j].set((M.mRand.nextBoolean()) ? mGR.mPipe[i].x - .07f 
									: mGR.mPipe[i].x + .07f,
									   (mGR.mPipe[i].y + .40f - j * 0.14f), 0, 0,false, 0);
						} else {

							if (j == 5) {
								mGR.mCoin1[j].set(mGR.mPipe[i].x + .07f, (mGR.mPipe[i].y + .40f + j * 0.07f), 0, 0, false, 1);
							}
							if (j == 10) {
								mGR.mCoin1[j].set(mGR.mPipe[i].x - .07f, (mGR.mPipe[i].y + .40f - j * 0.15f), 0, 0, false, 2);

							}
						}
					}
				}
				if(i == 2){
					for (int j = 0; j < mGR.mCoin2.length; j++) {
						if ((j != 5) && (j != 10)) {
							mGR.mCoin2[j].set((M.mRand.nextBoolean()) ? mGR.mPipe[i].x - .07f 
									: mGR.mPipe[i].x + .07f,
									   (mGR.mPipe[i].y + .40f - j * 0.14f), 0, 0,false, 0);
						} else {

							if (j == 5) {
								mGR.mCoin2[j].set(mGR.mPipe[i].x + .07f, (mGR.mPipe[i].y + .40f - j * 0.15f), 0, 0, false, 1);
							}
							if (j == 10) {
								mGR.mCoin2[j].set(mGR.mPipe[i].x - .07f, (mGR.mPipe[i].y + .40f - j * 0.15f), 0, 0, false, 2);

							}
						}
					}
				}

				break;
			}

		}

		// During a jump, pipes and coins slide sideways by MoveSCR: right for a left swipe, left
		// otherwise. The panda x stays fixed and the background does not slide.
		if (Constant.SWIPE_CHECK) {

			if (Constant.SWIPE_DIRECTION) {
				for (int i = 0; i < mGR.mPipe.length; i++) {
					mGR.mPipe[i].x += Constant.MoveSCR;

				}
				for (int i = 0; i < mGR.mCoin.length; i++) {
					mGR.mCoin[i].x += Constant.MoveSCR;
				}
				
				for (int i = 0; i < mGR.mCoin1.length; i++) {
					mGR.mCoin1[i].x += Constant.MoveSCR;
				}
				
				for (int i = 0; i < mGR.mCoin2.length; i++) {
					mGR.mCoin2[i].x += Constant.MoveSCR;
				}
		

			} else {
				for (int i = 0; i < mGR.mPipe.length; i++) {
					mGR.mPipe[i].x -= Constant.MoveSCR;

				}
				for (int i = 0; i < mGR.mCoin.length; i++) {
					mGR.mCoin[i].x -= Constant.MoveSCR;
				}
				for (int i = 0; i < mGR.mCoin1.length; i++) {
					mGR.mCoin1[i].x -= Constant.MoveSCR;
				}
				for (int i = 0; i < mGR.mCoin2.length; i++) {
					mGR.mCoin2[i].x -= Constant.MoveSCR;
				}

			}

		}
		
		setBg();
	}

	/**
	 * A tile past y 2 is placed exactly one tile height below the tile before it; tile 0 wraps to
	 * the last tile. Unlike the pipe loop there is no break, so several tiles can move in one
	 * frame.
	 */
	public void setBg() {

		for (int i = 0; i < mGR.bgmove0.length; i++) {

			if (mGR.bgmove0[i].y > 2f) {

				if (i == 0) {

					mGR.bgmove0[i].y = (mGR.bgmove0[mGR.bgmove0.length - 1].y - mGR.mImg_bg[0].Height());

				} else {
					mGR.bgmove0[i].y = (mGR.bgmove0[i - 1].y - mGR.mImg_bg[0].Height());

				}

			}
		}

	}

	int meter;
	int animati;
	int animatifall;
	int over;
	boolean coint;
	/**
	 * Once true, DrawGame stops calling gameLogic and plays the fall animation instead.
	 */
	boolean gameoveris;
	 int mCountside ;

	
	
	//DRAWING FUNCTION
	
	void DrawTexture(GL10 gl, SimplePlane Tex, float x, float y) {
		Tex.drawPos(gl, x, y);
	}

	void DrawTextureR(GL10 gl, SimplePlane Tex, float x, float y, float angle) {
		Tex.drawRotate(gl, angle, x, y);
	}

	void DrawTextureS(GL10 gl, SimplePlane Tex, float x, float y, float Scal) {
		// Applies the same scale on both axes.
		Tex.drawScal(gl, Scal, Scal, x, y);
	}

	void DrawTextureS1(GL10 gl, SimplePlane Tex, float x, float y, float Scal,
			float Scal1) {
		Tex.drawScal(gl, Scal, Scal1, x, y);
	}

	void DrawTextFad(GL10 gl, SimplePlane Tex, float x, float y, float f,
			float s) {
	}

	//  CRITERYA FUNCTIONS

	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {

		// Treats the circle as a square: there is an overlap when the centre lies within half-size
		// plus radius on both axes, corners included. For a box at (0, 0) with half-sizes .1 by .2
		// and radius .06, the point (.15, .25) overlaps.
		return ((Math.abs(centerX - CRX) <= (CRDX + radius)) && (Math
				.abs(centerY - CRY) <= (CRDY + radius)));

	}

	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {
		// The test is strict, so circles that only touch do not count: (0, 0, r .1) and (.3, 0, r
		// .2) give distance .3, which is not below .3.
		float bVectMag = (float) Math.sqrt(((cx1 - cx2) * (cx1 - cx2))
				+ ((cy1 - cy2) * (cy1 - cy2)));
		return bVectMag < (r1 + r2);
	}

	float screen2worldX(float a) {

		// Maps pixels 0 to width onto -1 to 1. With width 800, x = 600 gives (0.75 - 0.5) * 2 =
		// 0.5.
		return ((a / M.ScreenWidth) - .5f) * 2f;
	}

	float screen2worldY(float a) {

		// The factor -2 flips the axis, so the top screen edge (y 0) maps to +1.
		return ((a / M.ScreenHeight) - .5f) * -2f;
	}

	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {

		// Each rectangle is a corner plus a size. Rectangles that share only an edge do not count
		// as intersecting.
		return !((ax + adx) <= bx || ay + ady <= by || bx + bdx <= ax || by
				+ bdy <= ay);

	}

	void drawNumber(GL10 gl,String strs, float x, float y) {
		// Glyphs are spaced half the width of glyph 0. A skipped character still keeps its slot,
		// since the offset uses i.
		float dx = mGR.mTex_Font[0].width() / 2;
		for (int i = 0; i < strs.length(); i++) {
			// Subtracting the code of '0' turns a digit character into its font index. Any
			// other character, such as '-', falls outside the range check and is skipped.
			int k = strs.charAt(i) - '0';

			if (k >= 0 && k < mGR.mTex_Font.length) {
				DrawTextureS(gl, mGR.mTex_Font[k],x + (i * dx), y, 1.0f);
			}
		}

	}

	/**
	 * Returns the direction of (px, py) in radians, from -π/2 to 3π/2. px = 0 is handled apart to
	 * avoid dividing by zero. Negative px adds π, so (-1, -1) gives π + π/4.
	 */
	double GetAngle(double px, double py) {
		double ang;
		if (px == 0) {
			if (py >= 0) {
				ang = Math.PI / 2;
			} else {
				ang = -Math.PI / 2;
			}
		} else {
			if (px > 0) {
				ang = Math.atan(py / px);
			} else {
				ang = Math.PI + Math.atan(py / px);
			}
		}

		return ang;
	}

	/**
	 * Writes the message to standard output.
	 */
	private static void log(String aMessage) {
		System.out.println(aMessage);
	}

}
