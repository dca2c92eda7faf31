/*
 * Runs the game. Each frame it checks the pause button, then steps World by the frame time, with
 * or without touch input depending on the state. It then draws the birds, droppings, healer, guy
 * and score. World reports hits and heals through a listener that plays sounds, and when World
 * reports game over the screen switches to GameOverScreen with the score.
 */
package com.me.birdattack.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.me.birdattack.Assets;
import com.me.birdattack.Bird;
import com.me.birdattack.Dropping;
import com.me.birdattack.World;
import com.me.framework.OverlapTester;
import com.me.framework.Screen;

public class GameScreen extends Screen {
	Vector3 touchPoint;
	/**
	 * Caps the time step per update, so a long stall of, say, 0.5 s moves the world only 0.1 s.
	 */
	final float MAX_DELTA = .1f;
	SpriteBatch batch;
	OrthographicCamera camera;
	World world;

	
	Rectangle pauseBounds;
	float stateTime;
	Game game;
	public GameScreen(Game game) {
		super(game);
		this.game = game;
	}

		@Override
	public void show() {
		Assets.dramatic.stop();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 320);
		// Centre of the 480 by 320 view, so world coordinates match the screen-space bounds used
		// below.
		camera.position.set(240, 160, 0);
		camera.update();
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);

		Assets.font.setColor(0f, 0f, 1f, 1f);
		Assets.pigeons.setLooping(true);
		Assets.pigeons.setVolume(0.4f);
		Assets.pigeons.play();

		// A 30 by 25 touch area in the top right corner, around the pause button drawn at 460,
		// 305.
		pauseBounds = new Rectangle(480 - 30, 320 - 25, 30, 25);

		touchPoint = new Vector3();
		World.WorldListener worldListener = new World.WorldListener() {
			@Override
			public void hit() {
				Assets.splat.play(0.2f);
			}
			@Override
			public void heal() {
				Assets.zap.play(0.8f);
			}
		};
		world = new World(480, 320, worldListener);
		stateTime = 0;
	}
	@Override

	public void render(float delta) {
		
		// check if anything happened to the touch input
		if (Gdx.input.justTouched()) {
			touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Converts the touch from screen pixels, where y grows downward, to the 480 by 320
			// world space of pauseBounds.
			camera.unproject(touchPoint);

			if (OverlapTester.pointInRectangle(pauseBounds, touchPoint.x,
					touchPoint.y)) {

				// Unpausing goes to RUNNING_NO_INPUT rather than RUNNING, so the tap that unpaused
				// is not passed to the world. The next tap elsewhere restores input.
				switch (world.state) {
				case PAUSED:
					Assets.pigeons.play();
					world.state = World.GameState.RUNNING_NO_INPUT;
					break;
				case RUNNING:
					Assets.pigeons.pause();
					world.state = World.GameState.PAUSED;
					break;
				default:
					break;
				}

			} else if (world.state == World.GameState.RUNNING_NO_INPUT) {
				// A tap outside the button ends the input-free state, and the world gets input
				// from the next frame on.
				world.state = World.GameState.RUNNING;
			}
		}

		// resolve what to do in the next frame based on the state
		switch (world.state) {
		case PAUSED:
			break;
			
		case RUNNING_NO_INPUT:
			// With null input the world steps without touch input.
			world.update(Math.min(delta, MAX_DELTA), null, camera);
			if (world.isGameOver())
				game.setScreen(new GameOverScreen(game, world.getScore()));
			break;
		
		case RUNNING:
			world.update(Math.min(delta, MAX_DELTA), Gdx.input, camera);
			if (world.isGameOver())
				game.setScreen(new GameOverScreen(game, world.getScore()));
			break;
		}
		// Drawing happens in every state, so a paused game still shows its last frame.
		draw(delta);

	}

	public void draw(float delta) {
		// advance the animation time only while the game is running
		if (world.state == World.GameState.RUNNING)
			stateTime += delta;
		camera.update();


		batch.begin();
		batch.draw(Assets.background, 0, 0);
		batch.draw(Assets.pauseButton, 480 - 20, 320 - 15);

		for (int i = 0; i < world.birds.size(); i++) {
			Bird b = world.birds.get(i);
			batch.draw(Assets.flappingBird.getKeyFrame(stateTime, true),
					b.bounds.x, b.bounds.y);
		}

		for (int i = 0; i < world.droppings.size(); i++) {
			Dropping d = world.droppings.get(i);
			if (d.isActive()) {
				batch.draw(Assets.poopImage, d.bounds.x, d.bounds.y);
			} else {
				// Inactive droppings are drawn with their fade as alpha, and the tint is reset
				// afterwards so later sprites are not faded.
				batch.setColor(1, 1, 1, d.getFade());
				batch.draw(Assets.poopImage, d.bounds.x, d.bounds.y);
				batch.setColor(Color.WHITE);
			}
		}
		// the healer is drawn as a cyan dropping that fades
		batch.setColor(0, 1, 1, world.healer.getFade());
		batch.draw(Assets.poopImage, world.healer.bounds.x, world.healer.bounds.y);
		batch.setColor(Color.WHITE);

		// pick the guy's image by the number of hits taken
		batch.draw(Assets.guyImages[world.guy.getHits()], world.guy.bounds.x,
				world.guy.bounds.y, 32, 64);
		batch.setColor(Color.WHITE);

		// draw the score
		Assets.font.draw(batch, Assets.scoreString, 2, 306);
		Assets.font.draw(batch, Integer.toString(world.getScore()), 60, 306);

		// end batch processing
		batch.end();
	}

	@Override
	public void hide() {
		Assets.pigeons.stop();
		// render still draws this frame after setScreen, so the batch goes once it has ended
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				batch.dispose();
			}
		});
	}
}
