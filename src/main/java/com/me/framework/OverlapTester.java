package com.me.framework;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	/**
	 * True where the point lies inside the rectangle or on its edge.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}
}
