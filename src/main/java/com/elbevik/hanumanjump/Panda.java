/*
 * Holds a position and an int side, set together by set.
 */
package com.elbevik.hanumanjump;

public class Panda {
	float x=0.0f;
	float y=0.0f;
	int Pside=0;
	void set(float _x,float _y,int side){
		x=_x;
		y=_y;
		Pside=side;
	}
}
