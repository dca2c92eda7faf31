/*
 * Checks that the game opens on IntroScreen with its assets loaded, and that one touch seen by a
 * render switches to GameScreen.
 */
package com.me.birdattack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.me.birdattack.screens.GameScreen;
import com.me.birdattack.screens.IntroScreen;
import org.junit.Test;

public class BirdAttackTest extends HeadlessTest {
	@Test
	public void startsOnTheIntroAndATouchStartsPlay() {
		assertNotNull(Assets.gameOverFont);
		assertTrue(game.getScreen() instanceof IntroScreen);

		// The next render sees a fresh touch through the mocked input that the intro screen polls.
		when(input.justTouched()).thenReturn(true);
		game.render();
		assertTrue(game.getScreen() instanceof GameScreen);
	}
}
