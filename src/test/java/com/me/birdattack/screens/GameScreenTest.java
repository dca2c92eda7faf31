/*
 * Plays GameScreen through its own render with hand-placed droppings and stubbed input, checking
 * hits, the switch to game over and pausing. Droppings here are made with new, not taken from the
 * world's pool.
 */
package com.me.birdattack.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.me.birdattack.Assets;
import com.me.birdattack.Dropping;
import com.me.birdattack.HeadlessTest;
import com.me.birdattack.World;
import org.junit.Before;
import org.junit.Test;

public class GameScreenTest extends HeadlessTest {
	GameScreen screen;
	World world;

	@Before
	public void play() {
		screen = new GameScreen(game);
		game.setScreen(screen);
		world = screen.world;
	}

	Dropping drop(float x, float y) {
		Dropping dropping = new Dropping();
		dropping.set(x, y, 12, 12);
		world.droppings.add(dropping);
		return dropping;
	}

	@Test
	public void eachHitSplatsAndTheFourthOpensGameOverWithTheScore() {
		Assets.splat = mock(Sound.class);
		// This one scores 100, which is the score game over must carry.
		drop(400, 10); // lands and scores
		for (int hit = 1; hit <= 4; hit++) {
			assertSame(screen, game.getScreen());
			// A dropping on the guy hits him within one render.
			drop(world.guy.position.x, world.guy.position.y);
			screen.render(0.1f);
			verify(Assets.splat, times(hit)).play(0.2f);
			// Hits stop at 3; the fourth hit opens GameOverScreen instead.
			assertEquals(Math.min(hit, 3), world.guy.getHits());
		}
		assertTrue(game.getScreen() instanceof GameOverScreen);
		assertEquals(100, ((GameOverScreen)game.getScreen()).score);
	}

	void touch(int x, int y) {
		// justTouched answers true once and then false, so only this render sees the touch.
		when(input.justTouched()).thenReturn(true, false);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		screen.render(0.1f);
	}

	@Test
	public void thePauseButtonStopsTheWorldAndResumesWithoutInput() {
		Dropping dropping = drop(100, 200);
		when(input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
		float x = world.guy.position.x;
		// Screen y runs down from the top, so 470,5 is the top-right corner.
		touch(470, 5);
		// While paused a further render leaves the dropping at 200.
		screen.render(0.1f);
		assertEquals(World.GameState.PAUSED, world.state);
		assertEquals(200, dropping.position.y, 0);

		// The resuming touch steps the world once (dropping 200 to 180) in RUNNING_NO_INPUT, so
		// the held LEFT does not move the guy.
		touch(470, 5);
		assertEquals(World.GameState.RUNNING_NO_INPUT, world.state);
		assertEquals(180, dropping.position.y, 0.01f);
		assertEquals(x, world.guy.position.x, 0);

		// A touch elsewhere switches to RUNNING, and the same render moves the guy 22 left.
		touch(100, 160);
		assertEquals(World.GameState.RUNNING, world.state);
		assertEquals(x - 22, world.guy.position.x, 0.01f);
	}
}
