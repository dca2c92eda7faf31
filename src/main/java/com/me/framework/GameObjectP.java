/*
 * Holds a position and a rectangle centred on it, and resets both when reused from a pool.
 */
package com.me.framework;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObjectP implements PoolObject {
    public final Vector2 position;
    public final Rectangle bounds;
    
    public GameObjectP() {
        position = new Vector2();
        bounds = new Rectangle();
    }

    public void set(float x, float y, float width, float height) {
        position.set(x, y);
        // Centres the bounds on the point: set(100, 50, 20, 10) gives bounds at 90, 45.
        bounds.set(x - width / 2,y - height / 2,width,height);
    }
    
	@Override
	public void initializePoolObject() {
		position.set(0, 0);
		bounds.set(0, 0, 0, 0);
		
	}
	@Override
	public void finalizePoolObject() {

		
	}
        
    
}
