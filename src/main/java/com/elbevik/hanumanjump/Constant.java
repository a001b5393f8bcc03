package com.elbevik.hanumanjump;

/**
 * Public mutable statics shared across the process; initClass resets both SWIPE flags.
 */
public class Constant {

	public static float SPEED = 0.04f;
	public static float MoveSCR = 0.05f;
	public static boolean SWIPE_CHECK = false;
	public static boolean SWIPE_DIRECTION = false;
	public static boolean pipe_trhow=true;
}
