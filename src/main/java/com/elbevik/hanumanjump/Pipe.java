/*
 * A Bgmove position and velocity, plus an int img_No starting at 0.
 */
package com.elbevik.hanumanjump;

public class Pipe extends Bgmove {
	int img_No=0;
}
