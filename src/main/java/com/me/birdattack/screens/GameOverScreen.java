/*
 * Shows the final score and keeps a five-entry high score table in a local text file. The
 * constructor stores the score. show loads the table, merges the score in and writes the table
 * back, all before any render call draws it. render leaves for a new GameScreen on a tap.
 */
package com.me.birdattack.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Json;
import com.me.birdattack.Assets;
import com.me.framework.Screen;

import java.util.ArrayList;
import java.util.Collections;

public class GameOverScreen extends Screen {
	SpriteBatch batch;
	OrthographicCamera camera;
	Json scoresParser;
	String scoreString = "FINAL SCORE :";
	ArrayList<Integer> scores = new ArrayList<Integer>(5);
	String fileName = "hs.txt";
	
	Game game;
	
	float stateTime;
	int score;
	public GameOverScreen(Game game, int score) {
		super(game);
		this.game = game;
		this.score = score;
		Assets.gameOverFont.setColor(0f,0f,1f,1f);
		stateTime = 0;
	}

	@Override
	public void show() {
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 320);
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		// high scores are kept in a simple text file
		scoresParser = new Json();
		FileHandle file = Gdx.files.local(fileName);
		// Opening the file for writing creates it empty, so the read below succeeds on a first
		// run.
		if (!file.exists()) {
			file.write(false);
		}

		String[] stringScores = file.readString().split(" ");
		// An empty file splits into one empty string, which gives a table of five zeros.
		if (stringScores[0].equals("")) {
			scores.add(0);
			scores.add(0);
			scores.add(0);
			scores.add(0);
			scores.add(0);
		} else {
			for (String s : stringScores) {
				scores.add(Integer.parseInt(s));
			}
		}
		// add score
		for (int i = 0; i < scores.size(); i++) {
			if (score > scores.get(i)) {
				scores.add(0, score);
				scores.remove(scores.size() - 1);
				break;
			}
		}
		// Sorting and then reversing leaves the table highest first, the order that both the loop
		// above and render rely on.
		Collections.sort(scores);
		Collections.reverse(scores);
		file.writeString(String.valueOf(scores.get(0)) + " "
				+ String.valueOf(scores.get(1)) + " "
				+ String.valueOf(scores.get(2)) + " "
				+ String.valueOf(scores.get(3)) + " "
				+ String.valueOf(scores.get(4)), false);
	}

	@Override
	public void render(float delta) {
		stateTime += delta;
		batch.begin();
		batch.setColor(Color.WHITE);
		batch.draw(Assets.gameOverPic, 0, 0);
		Assets.gameOverFont.draw(batch, scoreString, 2, 306);
		// Original score
		Assets.gameOverFont.draw(batch, Integer.toString(score), 60, 306 - 20);

		Assets.gameOverFont.draw(batch, "HIGH SCORES", 190, 306 - 86);
		for (int i = 0; i < scores.size(); i++) {
			Assets.gameOverFont.draw(batch, Integer.toString(scores.get(i)),
					220, 180 - i * 20);
		}

		batch.end();

		// Taps in the first half second are ignored.
		if (stateTime > 0.5f && Gdx.input.justTouched()) 
			game.setScreen(new GameScreen(game));
		
	}

	@Override
	public void hide() {
		batch.dispose();
	}

}
