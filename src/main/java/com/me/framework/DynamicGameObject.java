package com.me.framework;

/**
 * Game object that is made once and never pooled, such as the guy.
 */
public class DynamicGameObject extends GameObjectP {
	public DynamicGameObject(float x, float y, float width, float height) {
		set(x, y, width, height);
	}
}
