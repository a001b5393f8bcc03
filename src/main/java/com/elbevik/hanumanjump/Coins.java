/*
 * Holds a plain record of position, velocity, collision flag and image index, all replaced
 * together by set.
 */
package com.elbevik.hanumanjump;

public class Coins {
	float x=0.0f;
	float y=0.0f;
	float vx=0.0f;
	float vy=0.0f;
	boolean isCollide=false;
	int img_No=0;
	void set(float _x,float _y,float _vx,float _vy,boolean  _isCollide, int i){
		x=_x;
		y=_y;
		vx=_vx;
		vy=_vy;
		isCollide=_isCollide;
		img_No=Math.abs(i);
		
	}
	
	
	
}
