/*
 * Player character moved sideways at a fixed speed, with its bounds recentered on its position
 * after every move. It keeps a hit counter that ends its life only when hits exceed MAX_HITS, and
 * heal undoes one hit.
 */
package com.me.birdattack;

import com.me.framework.DynamicGameObject;

public class Guy extends DynamicGameObject {
	static final float GUY_WIDTH = 32;
	static final float GUY_HEIGHT = 64;
	boolean alive = true;
	int numHits=0;
	final int MAX_HITS = 3;
	float speed;
	
	public Guy(float x, float y, float width, float height, float v)
	{
		super(x,y,width,height);
		speed = v;
	}
	
	public void update()
	{
		// position is the center, while bounds store the lower-left corner, so half the size is
		// subtracted.
		bounds.setX(position.x - bounds.width/2);
		bounds.setY(position.y - bounds.height/2);
	}
	
	public void moveLeft(float deltaTime)
	{
		position.x-=speed*deltaTime;
		update();
	}
	
	public void moveRight(float deltaTime)
	{
		position.x+=speed*deltaTime;
		update();
	}
	
	public void hit()
	{
		numHits++;
		// Life ends only when numHits goes past MAX_HITS, so the fourth hit kills. getHits caps
		// the reported count at 3.
		if(numHits>MAX_HITS)
		{
			alive = false;
		}
	}
	
	public int getHits()
	{
		return Math.min(MAX_HITS, numHits);
	}
	
	public void heal()
	{
		if(numHits>0)
			numHits--;
	}
	
	
	
	
	
	
}
