/*
 * Holds the gameplay state and advances it one frame per update call. Each call spawns birds on a
 * random schedule that tightens over the first FINAL_TIME seconds, applies input to the guy, and
 * moves the healer, birds and droppings. It then tests droppings against the guy and the ground,
 * and frees objects that left play. Removals are gathered in birdsR and droppingsR and applied
 * only in clearArrays, so no list shrinks while it is being indexed. A single healer dropping kept
 * outside the pool reappears after enough landings and removes one hit when caught. Hits and heals
 * are reported to the WorldListener.
 */
package com.me.birdattack;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.me.framework.ObjectPool;
import com.me.framework.PoolObject;
import com.me.framework.PoolObjectFactory;

import java.util.ArrayList;
import java.util.Random;

public class World 
{
	final float GUY_VELOCITY = 220;
	final float BIRD_VELOCITY = 200;
	final float DROPPING_GENERATION_BASE_FREQUENCY = 2;//seconds between poops
	final int MAX_DROPPINGS = 10;//approx
	final float FINAL_TIME = 60;
	final int STARTING_BIRDS = 1;//starting # of birds
	final int ENDING_BIRDS = 20;//ending # of birds
	/**
	 * 19 divided by 60 gives about 0.317 per second.
	 */
	final float DIFFICULTY_SLOPE = (ENDING_BIRDS-STARTING_BIRDS)/FINAL_TIME;	
	Random rand = new Random();
	Vector3 touchPoint1 = new Vector3();
	Vector3 touchPoint2 = new Vector3();

	float totalTime = 0;//total time that the player's been playing
	float stateTime = 0;
	int poopCount = 0;
	public boolean colliding = false;
	boolean isGameOver = false;
	int score =0;
	public static enum GameState
	{
		RUNNING_NO_INPUT,
		PAUSED,
		RUNNING
	}
	public GameState state = GameState.RUNNING;
	
	
	Random r = new Random();
	public final int width;
	public final int height;

	WorldListener listener;
	float birdPeriod;//bird birthing rate
	float birdGenFrequency;
	float nextBirdTime;
	
	public ArrayList<Bird> birds;
	public ArrayList<Dropping> droppings;
	
	public ArrayList<Bird> birdsR;
	public ArrayList<Dropping> droppingsR;
	
	public ObjectPool droppingPool;
	public ObjectPool birdPool;
	
	public Guy guy;
	public Dropping healer;
	public World(int width, int height, WorldListener listener) {
		this.width = width;
		this.height = height;
		this.listener = listener;
		// Time for one bird to cross the width at base speed; a width of 480 gives 2.4 seconds.
		birdPeriod = width/BIRD_VELOCITY;
		birdGenFrequency = birdPeriod;
		nextBirdTime = birdGenFrequency;
		birds = new ArrayList<Bird>();
		droppings = new ArrayList<Dropping>();
		
		birdsR = new ArrayList<Bird>();
		droppingsR = new ArrayList<Dropping>();
		
		
		
		PoolObjectFactory droppingFactory = new PoolObjectFactory()
		{
			@Override
			public PoolObject createPoolObject()
			{
				return new Dropping();
			}
		};
		droppingPool = new ObjectPool(droppingFactory, 100);
		
		PoolObjectFactory birdFactory = new PoolObjectFactory()
		{
			@Override
			public PoolObject createPoolObject()
			{
				return new Bird();
			}
		};
		birdPool = new ObjectPool(birdFactory, 100);
		
		guy = new Guy(width/2, 42, Guy.GUY_WIDTH,Guy.GUY_HEIGHT, GUY_VELOCITY);
		// The healer is made directly instead of from the pool, parked off screen and inactive, so
		// it cannot heal until resetHealer places it.
		healer = new Dropping();
		healer.position.set(-50,-50);
		healer.active = false;
	}

	public void update(float deltaTime, Input input, OrthographicCamera cam) 
	{
		stateTime+=deltaTime;
		totalTime+=deltaTime;
		
		if(totalTime<FINAL_TIME){//if the game hasn't gotten too difficult yet
			// The average gap between birds shrinks as time passes. With a period of 2.4 it
			// becomes 2.4/(1 + 9.5) ≈ 0.23 at 30 s and 0.12 just before 60 s, 20 times the
			// starting rate. After 60 s the last value is kept.
			birdGenFrequency = birdPeriod/(1 + DIFFICULTY_SLOPE*totalTime);
		}//this is a function that should work to start out slowly, and then start raising the amount of birds allowed on the screen per unit time
		
		if(stateTime>nextBirdTime)
		{
			Bird newBird = (Bird)birdPool.newObject();
			// Birds enter off the left edge, 32 below the top, and share this world's droppings
			// list and pool.
			newBird.set(-80, height-32, Bird.BIRD_WIDTH,Bird.BIRD_HEIGHT,BIRD_VELOCITY, droppings, DROPPING_GENERATION_BASE_FREQUENCY, droppingPool);//initializes or reinitializes the Bird obj.
			birds.add(newBird);
			
			stateTime -= nextBirdTime;
			// The next gap is uniform between half and 1.5 times the current average.
			nextBirdTime = birdGenFrequency/2 + rand.nextFloat()*birdGenFrequency;
		}
		
		//CONTROLS
		if(input!=null){
		handleInput(input, cam, deltaTime);
		}
		
		updatePositions(deltaTime);
		
		collisionDetect();
		
		clearArrays();
	}
	
	private void collisionDetect()
	{
		
		// A healer reaching the bottom 2.5% of the height stops being catchable. While still
		// active, touching the guy removes one hit and moves the healer aside.
		if(healer.bounds.y<height*.025f)
		{
			healer.setActive(false);
		}else if(healer.isActive())
		{
			if(healer.bounds.overlaps(guy.bounds))
				{
					guy.heal();
					listener.heal();
					healer.position.set(-50,50);
				}
		}
		
		for(int i = 0; i < droppings.size(); i++)
		{
			if(droppings.get(i).isActive())
			{
				// A hit dropping is only queued here, so in the same pass it can still land and
				// score.
				if(droppings.get(i).bounds.overlaps(guy.bounds))
				{
					listener.hit();
					guy.hit();
					droppingsR.add(droppings.get(i));
				}

				// Landing deactivates the dropping, so the isActive check keeps it from scoring
				// twice. Each landing adds 100 points and counts toward the next healer.
				if(droppings.get(i).bounds.y<height*.025f)
				{
					droppings.get(i).setActive(false);
					score += 100;
					poopCount++;
					// getFade reaches 0 only after 5 seconds of dead time. Until that happens,
					// poopCount keeps climbing past 25.
					if(poopCount > 25 && healer.getFade()<=0){//don't let a new one appear until the old one is not visible
						poopCount = 0;
						resetHealer();
					}
				}
			}
		}
		
		if(!guy.alive)
		{
			die();
		}
	}
	
	private void resetHealer()
	{
		// The healer spawns at a random x in 0 to width-1, 20 below the top. It bypasses the pool,
		// so its flags are reset by hand.
		healer.set(r.nextInt(width), height-20, Dropping.DROPPING_WIDTH,Dropping.DROPPING_HEIGHT);
		healer.active = true;
		healer.deadTime = 0;
	}
	
	private void handleInput(Input input, OrthographicCamera cam, float deltaTime)
	{
		if(Gdx.app.getType() == Application.ApplicationType.Android)
		{
			if (input.isTouched(0) || input.isTouched(1))
	        { 
				touchPoint1.set(input.getX(0), input.getY(0), 0);//x and y coords of first finger
				touchPoint2.set(input.getX(1), input.getY(1),0);//2nd finger
	            cam.unproject(touchPoint1);
	            cam.unproject(touchPoint2);
	            
				// With one finger, the half it touches picks the direction. With two fingers, the
				// guy moves only when both are on the same half.
				if(input.isTouched(0)^input.isTouched(1))//and one finger is pressed
				{
					float x;
	                if(input.isTouched(0))
	                	x = touchPoint1.x;
	                else
	                	x = touchPoint2.x;
					
					if(x<=width/2)
	                {
	                	guy.moveLeft(deltaTime);
	            		// Clamping the center to half the width puts the left edge at 0. The
	            		// bounds catch up when updatePositions calls guy.update later in this
	            		// frame.
	            		if(guy.bounds.x < 0){
	            			guy.position.x = guy.bounds.width/2;
	            		}
	                }
	                else
	                {
	                	guy.moveRight(deltaTime);
	        			if(guy.bounds.x + guy.bounds.width > width){
	        				guy.position.x = width-guy.bounds.width/2;
	            		}
	                }
				}else if(touchPoint1.x<=width/2 && touchPoint2.x<=width/2)//if both fingers pressed on screen
				{
					guy.moveLeft(deltaTime);
            		if(guy.bounds.x < 0){
            			guy.position.x = guy.bounds.width/2;
            		}
				}else if(touchPoint1.x>width/2 && touchPoint2.x>width/2)
				{
					guy.moveRight(deltaTime);
        			if(guy.bounds.x + guy.bounds.width > width){
        				guy.position.x = width-guy.bounds.width/2;
            		}
				}
	        }
		}else{//NOT Android
			
			touchPoint1.set(input.getX(), input.getY(), 0);
			cam.unproject(touchPoint1);//window pixels to world coords, as on Android
			// If both arrow keys are held, the guy moves left and then right, for no net movement.
			if(input.isKeyPressed(Input.Keys.LEFT) || (input.isTouched()&&touchPoint1.x<=width/2)){
        		guy.moveLeft(deltaTime);
        		if(guy.bounds.x < 0){
        			guy.position.x = guy.bounds.width/2;
        		}
        	}
        	if(input.isKeyPressed(Input.Keys.RIGHT) || (input.isTouched()&& touchPoint1.x>width/2)){
        		guy.moveRight(deltaTime);
        		if(guy.bounds.x + guy.bounds.width > width){
        			guy.position.x = width-guy.bounds.width/2;
        		}
        	}
		}//end non Android control
		
	}
	 
	private void updatePositions(float deltaTime)
	{
		guy.update();
		healer.update(deltaTime);
		int i;
		for(i = 0; i<birds.size(); i++)
		{
			birds.get(i).update(deltaTime);
			// Birds past the right edge are queued for release.
			if(birds.get(i).bounds.x > width)
			{
				birdsR.add(birds.get(i));
			}
		}
		
		
		for(i = 0; i<droppings.size(); i++)
		{
			droppings.get(i).update(deltaTime);
			// Droppings that have stayed dead for longer than their dead duration are queued for
			// release.
			if(droppings.get(i).toRemove)
			{
				droppingsR.add(droppings.get(i));
			}
		}
	}
	
	private void clearArrays()
	{
		int i;
		
		// Each queued object goes back to its pool and leaves its live list, then the queue is
		// emptied for the next frame.
		for(i = 0; i< birdsR.size(); i++)
		{
			Bird toRemove = birdsR.get(i);
			birdPool.freeObject(toRemove);
			birds.remove(toRemove);
		}
		birdsR.clear();
	
		
		for(i = 0; i< droppingsR.size(); i++)
		{
			Dropping toRemove = droppingsR.get(i);
			droppingPool.freeObject(toRemove);
			droppings.remove(toRemove);
		}
		droppingsR.clear();	
		
	}
	


	private void die() {
		isGameOver = true;
	}
	
	public boolean isGameOver()
	{
		return isGameOver;
	}
	
	public int getScore()
	{
		return score;
	}
	
	/**
	 * hit is called once for each dropping that touches the guy, and heal once for each healer
	 * catch.
	 */
	public interface WorldListener {
		public void hit();
		public void heal();
	}

}
