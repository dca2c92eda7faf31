/*
 * Drives World directly in 0.1-second steps against a mocked listener and a 480 by 320 camera,
 * checking birds, droppings, the healer and the guy's movement. JUnit builds a new instance per
 * test, so each test gets a fresh world with empty pools.
 */
package com.me.birdattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import org.junit.Before;
import org.junit.Test;

public class WorldTest extends HeadlessTest {
	World.WorldListener listener = mock(World.WorldListener.class);
	World world = new World(480, 320, listener);
	OrthographicCamera camera = new OrthographicCamera();

	@Before
	public void setUpCamera() {
		camera.setToOrtho(false, 480, 320); // as GameScreen sets it, once the natives are loaded
	}

	/**
	 * Runs one update per 0.1 seconds; the 0.001 margin keeps float rounding of t from adding an
	 * extra update, so step(1) is ten updates and step(0.1f) one.
	 */
	void step(float seconds, Input input) {
		for (float t = 0; t < seconds - 0.001f; t += 0.1f)
			world.update(0.1f, input, camera);
	}

	/**
	 * Takes the dropping from the world's own pool, so a test can see it come back from that pool.
	 */
	Dropping drop(float x, float y) {
		Dropping dropping = (Dropping)world.droppingPool.newObject();
		dropping.set(x, y, 12, 12);
		world.droppings.add(dropping);
		return dropping;
	}

	@Test
	public void birdsCrossTheTopAndDropDroppings() {
		world.guy.position.x = -100; // out of the droppings' way
		while (world.birds.isEmpty())
			step(0.1f, null);
		Bird bird = world.birds.get(0);
		// A new bird starts beyond the left edge.
		assertTrue(bird.bounds.x < 0);
		world.nextBirdTime = 1000; // no more birds
		bird.velocity.x = 100; // the slowest, so it drops before it leaves
		float x = bird.position.x;
		while (world.droppings.isEmpty())
			step(0.1f, null);
		assertTrue(bird.position.x > x);
		assertTrue(world.droppings.get(0).isActive());
		while (world.birds.contains(bird))
			step(0.1f, null);
		// Once past the right edge the bird is freed, and the pool hands that same object out
		// first.
		assertTrue(bird.bounds.x > 480);
		assertSame(bird, world.birdPool.newObject());
	}

	@Test
	public void aLandedDroppingScoresOnceFadesAndGoesBackToItsPool() {
		world.nextBirdTime = 1000; // no birds
		Dropping dropping = drop(100, 100);
		// Ten updates are enough for a dropping at height 100 to land.
		step(1, null);
		assertFalse(dropping.isActive());
		// One landing scores 100.
		assertEquals(100, world.getScore());
		float y = dropping.position.y;
		// Four more seconds bring no second score and no movement, and the fade is about half,
		// within 0.15.
		step(4, null);
		assertEquals(100, world.getScore());
		assertEquals(y, dropping.position.y, 0);
		assertEquals(0.5f, dropping.getFade(), 0.15f);
		step(1, null);
		assertFalse(world.droppings.contains(dropping));

		// The freed dropping is the one the pool hands back, and one step moves it from 100 down
		// to 80.
		assertSame(dropping, drop(100, 100));
		step(0.1f, null);
		assertTrue(dropping.isActive());
		assertEquals(80, dropping.position.y, 0.01f);
	}

	/**
	 * Droppings at height 10 land within the single step that follows.
	 */
	void land(int droppings) {
		for (int i = 0; i < droppings; i++)
			drop(400, 10);
		step(0.1f, null);
	}

	@Test
	public void aHealerFallsAfterMoreThan25LandingsOnceTheOldOneHasFaded() {
		world.nextBirdTime = 1000;
		step(5.1f, null); // the first healer has faded
		// 25 landings bring no healer; the 26th starts one falling near the top.
		land(25);
		assertFalse(world.healer.isActive());
		land(1);
		assertTrue(world.healer.isActive());
		assertTrue(world.healer.position.y > 280);

		// With one hit taken and the guy under the healer, catching it calls heal once and clears
		// the hits.
		world.guy.hit();
		world.guy.position.x = world.healer.position.x;
		step(1.5f, null);
		verify(listener).heal();
		assertEquals(0, world.guy.getHits());

		// once landed it can't be caught
		step(1, null);
		assertFalse(world.healer.isActive());
		world.guy.hit();
		world.healer.position.set(world.guy.position.x, world.guy.position.y);
		step(0.1f, null);
		// verify expects exactly one call by default, so this shows the landed healer did not heal
		// again.
		verify(listener).heal();
		assertEquals(1, world.guy.getHits());

		// nor does a new one fall before it has faded
		land(26);
		assertFalse(world.healer.isActive());
	}

	/**
	 * Returns how far the guy moved in one step.
	 */
	float moved(Input input) {
		float x = world.guy.position.x;
		step(0.1f, input);
		return world.guy.position.x - x;
	}

	@Test
	public void keysAndTouchesMoveTheGuyUpToTheEdges() {
		Input keys = mock(Input.class);
		when(keys.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
		// LEFT moves the guy 22 units per 0.1 s, 220 per second.
		assertEquals(-22, moved(keys), 0.01f);
		step(2, keys);
		// Held longer, the guy stops at 16, not 0.
		assertEquals(16, world.guy.position.x, 0.01f);

		Input touch = mock(Input.class);
		when(touch.isTouched()).thenReturn(true);
		when(touch.getX()).thenReturn(300);
		// A touch at x 300, right of the guy, moves him right at the same speed; he stops at 464,
		// 16 short of 480.
		assertEquals(22, moved(touch), 0.01f);
		step(3, touch);
		assertEquals(464, world.guy.position.x, 0.01f);
	}

	@Test
	public void onAndroidOneFingerMovesByItsHalfAndTwoOnOppositeHalvesDont() {
		Gdx.app = mock(Application.class); // the next test starts a new one
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Android);
		Input fingers = mock(Input.class);
		// Finger 1 alone at x 100, in the left half, moves the guy left.
		when(fingers.isTouched(1)).thenReturn(true);
		when(fingers.getX(1)).thenReturn(100);
		assertEquals(-22, moved(fingers), 0.01f);

		// Finger 0 at 400 in the right half against finger 1 in the left cancels out.
		when(fingers.isTouched(0)).thenReturn(true);
		when(fingers.getX(0)).thenReturn(400);
		assertEquals(0, moved(fingers), 0.01f);

		// Both fingers in the right half move him right by 22, not double.
		when(fingers.getX(1)).thenReturn(300);
		assertEquals(22, moved(fingers), 0.01f);
	}
}
