package com.me.birdattack;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.junit.After;
import org.junit.Before;
import org.mockito.stubbing.Answer;

/**
 * Starts BirdAttack on the headless backend, with GL, graphics and input stood in by mocks, so no
 * display is needed. The tests then drive render() themselves.
 */
public abstract class HeadlessTest {
	protected BirdAttack game;
	protected Input input;

	@Before
	public void startGame() throws InterruptedException {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> success = call -> {
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		game = new BirdAttack();
		new HeadlessApplication(game) {
			{
				mainLoopThread.join();
			}

			@Override
			protected void mainLoop() {
				listener.create(); // create() alone: no render loop, and no dispose() after it
			}
		};

		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(320);
		Gdx.graphics = graphics;
		Gdx.input = input = mock(Input.class);
	}

	@After
	public void removeHighScores() {
		Gdx.files.local("hs.txt").delete();
	}
}
