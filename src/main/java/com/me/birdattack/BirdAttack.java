/*
 * Game entry point that loads all assets before creating any screen. It then opens the screen
 * chosen by STARTING_SCREEN: 1 for intro, 2 for gameplay, 3 for game over with score 0. Any other
 * value falls back to the intro.
 */
package com.me.birdattack;

import com.badlogic.gdx.Game;
import com.me.birdattack.screens.GameOverScreen;
import com.me.birdattack.screens.GameScreen;
import com.me.birdattack.screens.IntroScreen;

public class BirdAttack extends Game {
	
		final int STARTING_SCREEN = 1;
	
	@Override
	public void create() 
	{
		Assets.load();
		switch (STARTING_SCREEN)
		{
			case 1:
				setScreen(new IntroScreen(this));
				break;
			case 2:
				setScreen(new GameScreen(this));
				break;
			case 3:
				setScreen(new GameOverScreen(this,0));
				break;
			default:
				setScreen(new IntroScreen(this));
		}
	}
}
