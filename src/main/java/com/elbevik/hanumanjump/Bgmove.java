/*
 * Holds a position and a velocity, all four set together by set.
 */
package com.elbevik.hanumanjump;

public class Bgmove {
	float x=0.0f;
	float y=0.0f;
	float vx=0.0f;
	float vy=0.0f;
	void set(float _x,float _y,float _vx,float _vy){
		x=_x;
		y=_y;
		vx=_vx;
		vy=_vy;
	}
}
