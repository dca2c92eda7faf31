/*
 * Pooled falling object with two phases. While active it falls at a set speed. Once deactivated it
 * stops and counts dead time, and after DEAD_DURATION it flags toRemove so its owner can free it.
 * getFade turns the last FADE_DURATION of that dead time into a value running from 1 down to 0.
 */
package com.me.birdattack;

import com.me.framework.DynamicGameObjectP;
import com.me.framework.PoolObject;

public class Dropping extends DynamicGameObjectP implements PoolObject
{
	static final float DROPPING_WIDTH = 12;
	static final float DROPPING_HEIGHT = 12;
	final float FALLING_VELOCITY = 200;
	final float DEAD_DURATION = 5;
	final float FADE_DURATION = 1;
	/**
	 * With 5 and 1, fading starts after 4 seconds of dead time.
	 */
	final float FADE_START = DEAD_DURATION - FADE_DURATION;
	
	boolean active = true;
	boolean toRemove = false;
	float deadTime;
	
	public boolean isActive()
	{
		return active;
	}
	
	public void setActive(boolean active)
	{
		this.active = active;
		if (!active)
		{
			// Zeroing the fall speed keeps a landed dropping where it stopped.
			velocity.y = 0;
		}
	}
	
	public Dropping()
	{
		super();
		velocity.y = -FALLING_VELOCITY;
	}
	
	@Override
	public void initializePoolObject()
	{
		// Reused objects get their flags and dead time cleared here. The fall speed is restored by
		// set.
		super.initializePoolObject();
		active = true;
		toRemove = false;
		deadTime = 0;
	}
	
	@Override
	public void set(float x, float y, float width, float height)	
	{
		super.set(x,y,width,height);
		velocity.y = -FALLING_VELOCITY;
	}
	
	public void set(float x, float y, float width, float height, float v)//allows a custom falling speed
	{
		super.set(x,y,width,height);
		velocity.y = -v;
	}
	
	@Override
	public void update (float deltaTime)
	{
		super.update(deltaTime);
		
		if(!active){
			deadTime+=deltaTime;
			if(deadTime>DEAD_DURATION){
				toRemove = true;
			}
		}
	}
	
	public float getFade()
	{
		// With deadTime 4.5 this returns 1 - 0.5/1 = 0.5. It reaches 0 at 5 seconds and goes
		// negative after that.
		return (deadTime>FADE_START?(1 - (deadTime-FADE_START)/FADE_DURATION):1);
	}
	
	
	
}
