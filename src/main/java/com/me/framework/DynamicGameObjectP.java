package com.me.framework;

import com.badlogic.gdx.math.Vector2;

/**
 * Pooled object that moves by its velocity each update.
 */
public class DynamicGameObjectP extends GameObjectP {
	public final Vector2 velocity = new Vector2();

	/**
	 * Moves position by velocity and keeps bounds centred on it, so setting position alone is
	 * enough to move the object.
	 */
	public void update(float deltaTime) {
		position.mulAdd(velocity, deltaTime);
		bounds.setPosition(position.x - bounds.width / 2, position.y - bounds.height / 2);
	}
}
