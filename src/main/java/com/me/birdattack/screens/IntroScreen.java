/*
 * Shows the intro picture with looping dramatic music until a touch, then hands over to a new
 * GameScreen. show builds the camera and batch and starts the music, render draws and polls input,
 * and hide disposes the batch.
 */
package com.me.birdattack.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.me.birdattack.Assets;
import com.me.framework.Screen;

public class IntroScreen extends Screen {
	SpriteBatch batch;
	OrthographicCamera camera;

	public IntroScreen(Game game) {
		super(game);
	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		// false keeps y pointing up from the bottom-left origin, so the picture drawn at 0,0 fills
		// the view from its lower-left corner.
		camera.setToOrtho(false, 480, 320);
		camera.update();
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);

		// GameScreen.show stops it.
		Assets.dramatic.setLooping(true);
		Assets.dramatic.play();
	}

	@Override
	public void render(float delta) {
		batch.begin();
		batch.draw(Assets.introPic, 0, 0);
		batch.end();

		// justTouched is true only in the frame a touch begins.
		if (Gdx.input.justTouched())
			game.setScreen(new GameScreen(game));
	}

	@Override
	public void hide() {
		batch.dispose();
	}
}
