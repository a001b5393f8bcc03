/*
 * Renders the game through OpenGL ES. The constructor loads the textures from app assets into
 * SimplePlane quads, then builds the coins, pipes, background tiles and Panda, and each frame
 * hands drawing to the Group root. Images go through LoadImgfromAsset, an optional FlipHorizontal,
 * and then add or addBitmap, which size each plane against an 800 by 480 reference. initClass and
 * gameReset reset the state held in root, the Constant swipe flags and the object arrays, and init
 * runs them in that order once the textures exist. Each frame also shows or hides the activity's
 * banner view through a Handler and sleeps to hold roughly 30 frames per second.
 */
package com.elbevik.hanumanjump;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {

SimplePlane mImg_GameName;
SimplePlane mImg_Hanumanji,mImg_bg[],mImg_Panda[], mImg_PandaJump[];
SimplePlane mImg_mPipe[];
SimplePlane mTex_Tail[][];
SimplePlane mImg_m,mImg_coin[];
SimplePlane mMenubg,mImg_play,mImg_Rateus;
public static Start mStart;
SimplePlane mImg_Help,mImg_gameov,mImg_replay,mImg_mainmenu,mImg_fallPanda[];

SimplePlane mImg_sound[];

SimplePlane mImg_play1;

SimplePlane mTex_Font[];

SimplePlane mTex_Help;
SimplePlane mImg_more;

SimplePlane mImg_Replay,mImg_GamePlayBox;


Bgmove bgmove0[];
/**
 * mCoin, mCoin1 and mCoin2 each get 15 entries in initClass.
 */
Coins mCoin[];
Coins mCoin1[];
Coins mCoin2[];
Coins mCoin3[];
Panda mPanda;

/**
 * Built in the constructor with this renderer, draws every frame and holds the counters and flags
 * that initClass and gameReset clear.
 */
final Group  root;


float mmx1=0.0f,mmy1=0.0f;


boolean isStart1=false;


int anicount1=0;
long startTime = System.currentTimeMillis();
/**
 * Stays null until initClass creates its three pipes.
 */
Pipe mPipe[]=null;
			Advertisement mAdvertisement=null;		
			Context mContext;
			
public GameRenderer(Context a) {
	mContext= a;
	// Casts the context to Start, so any other Context type throws ClassCastException; the static
	// mStart is replaced by each new renderer.
	mStart = (Start)mContext;
	 // root must exist before init, because initClass and gameReset write its fields.
	 root = new Group(this);
	init();
	mAdvertisement = new Advertisement();
}

void init(){

	mImg_GameName = add("Button/gamename.png");
	mImg_Hanumanji = add("Button/hanuman_splash.png");
	mTex_Help = add("help.jpg");
	
	
	mTex_Tail = new SimplePlane[2][3];
	mTex_Tail[0][0]	= add("teil/tail0.png");
	mTex_Tail[0][1]	= add("teil/tail1.png");
	mTex_Tail[0][2]	= add("teil/tail2.png");
	
	// Row 1 holds horizontally mirrored copies of row 0's tail frames, built from a fresh decode
	// of the same assets.
	mTex_Tail[1][0]	= addBitmap(FlipHorizontal(LoadImgfromAsset("teil/tail0.png")));
	mTex_Tail[1][1]	= addBitmap(FlipHorizontal(LoadImgfromAsset("teil/tail1.png")));
	mTex_Tail[1][2]	= addBitmap(FlipHorizontal(LoadImgfromAsset("teil/tail2.png")));
	
	mMenubg = add("menubg.png");
	mImg_more = add("Button/more_bt.png");
	mImg_sound = new SimplePlane[2];
	mImg_sound[0] =	add("sound0.png");
	mImg_sound[1] = add("sound1.png");
	
	mImg_gameov =add("gameover.png");
	mImg_replay =add("replay.png");
	mImg_mainmenu =add("mainmenu.png");
	mImg_play1 =add("playgame.png");
	mImg_GamePlayBox =add("gameplaybox.png");
	
	
	mImg_bg = new SimplePlane[3];
	mImg_bg[0] = add("bg1.png");
	mImg_bg[1] = add("bg1.png");
	mImg_bg[2] = add("bg1.png");

	mImg_Panda = new SimplePlane[2];
	mImg_Panda[0] = add("hanuman_slide.png");
	mImg_Panda[1] = addBitmap(FlipHorizontal(LoadImgfromAsset("hanuman_slide.png")));
	
	mImg_PandaJump = new SimplePlane[2];
	mImg_PandaJump[0] = add("hanuman_slide.png");
	mImg_PandaJump[1] = addBitmap(FlipHorizontal(LoadImgfromAsset("hanuman_slide.png")));

	mImg_mPipe = new SimplePlane[3];
	mImg_mPipe[0] = add("bamboo.png");
	mImg_mPipe[1] = add("bamboo.png");
	mImg_mPipe[2] = add("bamboo.png");
	
	mImg_coin = new SimplePlane[5];
	mImg_coin[0] = add("ball_50.png");
	mImg_coin[1] = add("bamboo/bamboo0.png");
	mImg_coin[2] = add("bamboo/bamboo1.png");
	mImg_coin[3] = add("bamboo/bamboo0.png");
	mImg_coin[4] = add("bamboo/bamboo1.png");
	
	
	mImg_play = add("Button/play_bt.png");
	mImg_Help = add("Button/help_bt.png");
	mImg_Rateus = add("Button/rateus_bt.png");
	
	mImg_Replay = add("repaly_0.png");
	
	mImg_fallPanda= new SimplePlane[4];
	for (int i = 0; i < mImg_fallPanda.length; i++) {
		mImg_fallPanda[i]=add("down/fallpanda.png");
	}
	
	mImg_m = add	("m.png");
	
	font();
	
	// Starts at screen 0, then starts or stops the background music according to M.setValue.
	M.GameScreen=0;
	if(M.setValue)
		M.play(mContext,R.drawable.bgmusic);
	else
		M.playStop();
	
	// Must run after mImg_bg and mImg_mPipe are loaded, since it reads their heights to space the
	// tiles and pipes.
	initClass();
	// Overwrites the pipe, Panda and mCoin positions that initClass just set; mCoin1 and mCoin2
	// keep y = 3.0.
	gameReset();				
}
void initClass(){
	
	
	
	root.gameoveris = false;
	
	bgmove0 = new Bgmove[3];
	for (int i = 0; i < bgmove0.length; i++) {
		bgmove0[i]= new Bgmove();
	}
	for (int i = 0; i < bgmove0.length; i++) {
		// Stacks the three background tiles upward: with h = mImg_bg[0].Height(), their y values
		// are 0, -h and -2h.
		bgmove0[i].set(0.0f,i*(-mImg_bg[0].Height()), 0.02f, 0.02f);
	}
	
	
	
	root.meter = 0;
	
	mCoin = new Coins[15];
	for (int i = 0; i < mCoin.length; i++) {
		mCoin[i]=new Coins();
		mCoin[i].set(0.05f, 3.0f,0.0f, 0.0f,false,0);
	}
	mCoin1 = new Coins[15];
	for (int i = 0; i < mCoin1.length; i++) {
		mCoin1[i]=new Coins();
		mCoin1[i].set(0.0f, 3.0f,0.0f, 0.0f,false,0);
	}
	mCoin2 = new Coins[15];
	for (int i = 0; i < mCoin2.length; i++) {
		mCoin2[i]=new Coins();
		mCoin2[i].set(0.0f, 3.0f,0.0f, 0.0f,false,0);
	}
	
	mPipe = new Pipe[3];
	for (int i = 0; i < mPipe.length; i++) {
		mPipe[i]=new Pipe();
		// Pipe i starts at y = 5.2 - i*h, h being the pipe plane's height; for example h = 1.0
		// gives 5.2, 4.2 and 3.2.
		mPipe[i].set(-0.05f, 5.2f+(i*(-mImg_mPipe[0].Height())), 0.0f, 0.0f);
	}
	mPanda = new Panda();
	mPanda.set(0.0f, 0.7f,0);
	
	root.Cointcount=0;
	root.countover = 0;
	root.counter = 0;
	root.over = 0;
	root.counterjump=0;
	root.mCountside = 0;
	// These flags are static in Constant, so clearing them here resets them for the whole process.
	Constant.SWIPE_CHECK = false;
	Constant.SWIPE_DIRECTION = false;
	Constant.SWIPE_DIRECTION=false;
	root.meter = 0;
	root.Cointcount=0;
	root.coint = false;
	root.coincount = 0;
	
}
void gameReset(){
	root.gameoveris = false;

	for (int i = 0; i < mPipe.length; i++) {
		// Stacks the pipes directly at 0, -h and -2h, without the 5.2 offset used in initClass.
		mPipe[i].set( -0.05f, i*(-mImg_mPipe[0].Height()), 0.0f, 0.0f);
	}
	mPanda.set(0.0f, 0.0f,0);
	root.meter = 0;
	for (int i = 0; i < mCoin.length; i++) {
		mCoin[i].set(0.0f, 0.0f, 0.0f, 0.0f,false,0);
	}
}

public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	// GL clamps colour components to the range 0 to 1, so 255 gives white with zero alpha.
	gl.glClearColor( 255.0f, 255.0f, 255.0f, 0 );
   gl.glClear( 0 );
   gl.glShadeModel( GL10.GL_SMOOTH );
   gl.glClearDepthf( 1.0f);
   gl.glEnable( GL10.GL_DEPTH_TEST );
   // With LEQUAL, a plane drawn later at the same depth still passes the test and covers the
   // earlier one.
   gl.glDepthFunc( GL10.GL_LEQUAL );
   gl.glHint( GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST );
}
public void onDrawFrame(GL10 gl) {
     gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
     
     gl.glLoadIdentity();
     
    root.draw( gl);
    
	// Banner is shown on every screen except screens 0 and 2
	if (M.GameScreen != 0
			&& M.GameScreen != 2) {

		// The visibility is read on the GL thread but changed later on the handler's thread, so
		// several frames may queue the same value; repeating setVisibility with an unchanged value
		// has no effect.
		if (mStart.adView.getVisibility() == View.INVISIBLE) {
			try {
				// The message code is used directly as the visibility.
				handler.sendEmptyMessage(View.VISIBLE);
			} catch (Exception e) {
			}

		}
	} else {
		if (mStart.adView.getVisibility() == View.VISIBLE) {
			try {
				handler.sendEmptyMessage(View.INVISIBLE);
			} catch (Exception e) {
			}
		}
	}
	// Cap the frame rate at about 30 fps
    long dt = System.currentTimeMillis() - startTime;
	// dt is the time since the previous frame ended; for example, 20 ms of work gives a 13 ms
	// sleep, and 33 ms or more gives no sleep.
	if(dt<33)
	{
		try {
			Thread.sleep(33- dt);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	// Taken after sleeping, so the next dt covers everything since this point, including the
	// buffer swap GLSurfaceView does after onDrawFrame returns.
	startTime = System.currentTimeMillis();

     
}


public void onSurfaceChanged(GL10 gl, int width, int height) {

	gl.glViewport(0, 0, width, height);
   // Both matrices are left as identity, so planes are placed in normalized device coordinates
   // from -1 to 1 across the whole viewport.
   gl.glMatrixMode(GL10.GL_PROJECTION);
   gl.glLoadIdentity();
   gl.glMatrixMode(GL10.GL_MODELVIEW);
   gl.glLoadIdentity();
   Log.d("surface changed", "surface Changed");
}

public void onAccelerationChanged(float ax, float ay, float az) {
}

public void onShake(float force) {
}



/**
 * Decodes an asset and sizes the plane against an 800 by 480 reference, so a 400x240 image gives
 * 0.5 by 0.5. If decoding fails, b is null, the resulting exception is caught and logged, and null
 * is returned.
 */
SimplePlane add( String ID )
{
	SimplePlane SP = null;
	Bitmap b = LoadImgfromAsset( ID );
	try
	{
		SP = new SimplePlane( b.getWidth() / 800.0f, b.getHeight() / 480.0f );
		SP.loadBitmap( b );
	}
	catch( Exception e )
	{
		Log.d( "----------------=>  "+ID, ID + "   -----------    " + ID);
	}
	
	return SP;
}
/**
 * Uses the same sizing as add for an already decoded bitmap; any failure, including a null bitmap,
 * returns null without logging.
 */
SimplePlane addBitmap( Bitmap b )
{
	SimplePlane SP = null;
	try
	{
		SP = new SimplePlane( b.getWidth() / 800.0f, b.getHeight() / 480.0f );
		SP.loadBitmap( b );
	}
	catch( Exception e )
	{
	}
	
	return SP;
}
/**
 * Divides each dimension by itself, so the plane is 1 by 1 whatever the image size; failures are
 * logged and return null as in add.
 */
SimplePlane add1( String ID )
{
	SimplePlane SP = null;
	Bitmap b = LoadImgfromAsset( ID );
	try
	{
		SP = new SimplePlane( b.getWidth() / b.getWidth(), b.getHeight() / b.getHeight() );
		SP.loadBitmap( b );
	}
	catch( Exception e )
	{
		Log.d( "----------------=>  "+ID, ID + "   -----------    " + ID);
	}
	
	return SP;
}

/**
 * Returns null rather than throwing when the asset cannot be opened or decoded, so every caller
 * receives a possibly null bitmap.
 */
Bitmap LoadImgfromAsset( String ID )
{
	Bitmap bitmap = null;
	try
	{
		 InputStream in = mContext.getAssets().open( ID );
		 bitmap = BitmapFactory.decodeStream( in );
		 in.close();
	}
	catch( Exception e )
	{
	}
	return bitmap;
}


/**
 * Scales each axis by target over source size, so 200x100 to 100x100 gives factors 0.5 and 1.0;
 * filtering smooths the result and the zero rotation leaves it unchanged.
 */
Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) 
{
	int width = bitmapOrg.getWidth();
	int height = bitmapOrg.getHeight();

	// calculate the scale
	float scaleWidth = ((float) newWidth) / width;
	float scaleHeight = ((float) newHeight) / height;

	// create a matrix for the manipulation
	Matrix matrix = new Matrix();
	// resize the bit map
	matrix.postScale(scaleWidth, scaleHeight);
	// rotate the Bitmap
	matrix.postRotate(0);

	// recreate the new Bitmap
	Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix,
	    true);
	
	Log.d("resizeImg========", "newWidth ["+newWidth+"] newHeight ["+newHeight+"]" );
	return resizedBitmap;
}
/**
 * Returns a new bitmap of the same size mirrored left to right, because createBitmap shifts the
 * negatively scaled result back to start at zero.
 */
Bitmap FlipHorizontal(Bitmap bitmapOrg) 
{
	Matrix matrix = new Matrix();
	// mirror the bitmap horizontally
	matrix.postScale(-1, 1);
	// rotate the Bitmap
	matrix.postRotate(0);

	// recreate the new Bitmap
	return Bitmap.createBitmap(bitmapOrg, 0, 0,bitmapOrg.getWidth(),bitmapOrg.getHeight(), matrix,
	    true);
}
/**
 * Loads ten planes from font/font_0.png through font/font_9.png, each stored at the index in its
 * file name.
 */
void font(){
	mTex_Font = new SimplePlane[10];
	for (int i = 0; i < mTex_Font.length; i++) {
		mTex_Font[i] = add("font/font_"+i+".png");
	}
}

/**
 * Created with the object, so it is bound to the Looper of the thread that constructs the
 * renderer; onDrawFrame runs on the GL thread, and Android views may only be changed on their own
 * UI thread.
 */
private Handler handler = new Handler() {
	public void handleMessage(Message message) {
		mStart.adView.setVisibility(message.what);
			}
		};

/**
 * Posting through adsHandler runs loadAdInterstitial on the thread that created this object, not
 * the caller's.
 */
public class Advertisement {
	private final Handler adsHandler = new Handler();
	
	public void showAdvertisement() {
		adsHandler.post(showAdsRunnable);
	}

	/**
	 * A single Runnable is reused, so each call to showAdvertisement queues another run of it.
	 */
	final Runnable showAdsRunnable = new Runnable() {
		public void run() {
			showAds();
		}
	};

	/**
	 * Uses the static mStart, so it reaches whichever Start the latest renderer was built with.
	 */
	private void showAds() {
					mStart.loadAdInterstitial();
	}
}

}
