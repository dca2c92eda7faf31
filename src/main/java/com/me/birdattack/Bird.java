/*
 * Pooled bird that flies sideways at a speed randomized on each set call. On its own random timer
 * it takes a Dropping from a shared pool and appends it to a list owned by the caller. set must
 * run before update, because set supplies that list, the pool and the first interval.
 */
package com.me.birdattack;

import com.me.framework.DynamicGameObjectP;
import com.me.framework.ObjectPool;

import java.util.ArrayList;
import java.util.Random;

/**
 * Pooled bird that flies at a fixed speed and drops a Dropping every poopInterval seconds.
 */
public class Bird extends DynamicGameObjectP {
	static final float BIRD_WIDTH = 48;
	static final float BIRD_HEIGHT = 32;
	float poopInterval;
	float poopRate = 1;
	float stateTime;
	Random rand = new Random();
	ObjectPool droppingsPool;
	ArrayList<Dropping> poops;
	
	public void set(float x, float y, float width, float height, float v, ArrayList<Dropping> iPoop, float poopRate, ObjectPool droppingsPool)
	{
		super.set(x,y,width,height);
			// Speed is drawn uniformly from v/2 to 1.5v; with v = 200 that gives 100 to 300.
			velocity.x = v/2 + rand.nextFloat()*v;
			this.poopRate = poopRate;
			poops = iPoop;
		schedulePoop();
		this.droppingsPool = droppingsPool;
	}
	
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		stateTime+=deltaTime;
		// Subtracting the interval instead of zeroing it keeps the overshoot. If a frame passes
		// the threshold by 0.05 s, the next wait starts 0.05 s in.
		if (stateTime>= poopInterval)
		{
			Dropping newDropping = (Dropping)droppingsPool.newObject();
			// The dropping appears under the bird's center, half the bird's height plus 6 below
			// it.
			newDropping.set(position.x, position.y-bounds.height/2-6, Dropping.DROPPING_WIDTH,Dropping.DROPPING_HEIGHT);
			poops.add(newDropping);
			stateTime -= poopInterval;
			schedulePoop();
		}
	}
	
	private void schedulePoop()
	{
		// Interval is uniform between half and 1.5 times poopRate, so a rate of 2 gives 1 to 3
		// seconds.
		poopInterval = poopRate/2 + rand.nextFloat()*poopRate;
	}
	

}
