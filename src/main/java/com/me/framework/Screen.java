package com.me.framework;

import com.badlogic.gdx.Game;

/**
 * Base of the game's screens. show, render and hide are left to each screen; the rest do nothing.
 */
public abstract class Screen implements com.badlogic.gdx.Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
