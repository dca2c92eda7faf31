/*
 * Opens GameOverScreen through the game and reads hs.txt to check how a score is merged into the
 * five best, and that a touch counts only after half a second.
 */
package com.me.birdattack.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.me.birdattack.HeadlessTest;
import org.junit.Test;

public class GameOverScreenTest extends HeadlessTest {
	String highScoresAfter(int score) {
		game.setScreen(new GameOverScreen(game, score));
		return Gdx.files.local("hs.txt").readString();
	}

	@Test
	public void keepsTheFiveBestScoresBestFirst() {
		// With no hs.txt, the score is written ahead of four zeros.
		assertEquals("70 0 0 0 0", highScoresAfter(70));
		Gdx.files.local("hs.txt").writeString("50 40 30 20 10", false);
		// 35 slots in between 40 and 30, and 10 falls off the end.
		assertEquals("50 40 35 30 20", highScoresAfter(35));
		// A score below all five leaves the file as it was.
		assertEquals("50 40 35 30 20", highScoresAfter(5));
	}

	@Test
	public void aTouchAfterHalfASecondStartsANewGame() {
		GameOverScreen screen = new GameOverScreen(game, 0);
		game.setScreen(screen);
		when(input.justTouched()).thenReturn(true);
		// 0.3 s is under half a second, so the touch is ignored; the second render brings the
		// total to 0.6 s.
		screen.render(0.3f);
		assertSame(screen, game.getScreen());
		screen.render(0.3f);
		assertTrue(game.getScreen() instanceof GameScreen);
	}
}
