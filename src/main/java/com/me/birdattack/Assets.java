/*
 * Loads every texture region, animation, font, music track and sound the game uses into public
 * static fields, which the rest of the program then reads directly. load must run before any field
 * is read, because until then every field except scoreString is null. Most sprites are cut as
 * sub-rectangles from one shared sheet. The background, intro and game-over images each get their
 * own texture, cropped to 480 by 320.
 */
package com.me.birdattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static Texture sprites;
	public static TextureRegion guyImage0;
	public static TextureRegion guyImage1;
	public static TextureRegion guyImage2;
	public static TextureRegion guyImage3;
	public static TextureRegion birdImage0;
	public static TextureRegion birdImage1;
	public static TextureRegion birdImage2;
	public static TextureRegion poopImage;
	public static TextureRegion nGuyImage0;
	public static TextureRegion nGuyImage1;
	public static BitmapFont font;
	public static BitmapFont gameOverFont;
	public static TextureRegion [] guyImages;
	public static Animation<TextureRegion> guyAnimation;
	public static Animation<TextureRegion> flappingBird;
	public static TextureRegion background;
	
	//Music
	public static Music dramatic;
	public static Music pigeons;
	
	//Sound effects
	public static Sound splat;
	public static Sound zap;
	
	//Pause button
	public static TextureRegion pauseButton;
	
	
	public static String scoreString = "SCORE :";
	public static TextureRegion introPic;
	public static TextureRegion gameOverPic;
				
	/**
	 * Regions are given as x, y, width and height in texels of the source texture, with y counted
	 * from the top of the image. In the sheet, the walking guy frames sit in row 0, the birds in
	 * row 64 and the two alternate guy frames in row 96.
	 */
	public static void load () 
	{
		sprites = new Texture(Gdx.files.internal("data/sprites.png"));
		background = new TextureRegion(new Texture(Gdx.files.internal("data/background.png")), 0,0,480,320);
		introPic = new TextureRegion(new Texture(Gdx.files.internal("data/intro.png")), 0,0,480,320);
		gameOverPic = new TextureRegion(new Texture(Gdx.files.internal("data/gameover.png")), 0,0,480,320);
		nGuyImage0 = new TextureRegion(sprites, 0,96,32,64);
		nGuyImage1 = new TextureRegion(sprites, 32,96,32,64);
		guyImage0 = new TextureRegion(sprites, 0,0,32,64);
		guyImage1 = new TextureRegion(sprites, 32,0,32,64);
		guyImage2 = new TextureRegion(sprites, 64,0,32,64);
		guyImage3 = new TextureRegion(sprites, 96,0,32,64);
		// Holds the four guy frames in order, so index 0 to 3 picks the matching frame.
		guyImages = new TextureRegion []{guyImage0, guyImage1, guyImage2, guyImage3};
		birdImage0 = new TextureRegion(sprites, 0,64,48,32);
		birdImage1 = new TextureRegion(sprites, 48,64,48,32);
		birdImage2 = new TextureRegion(sprites, 96,64,48,32);
		poopImage = new TextureRegion(sprites, 128,0,12,12);		
		
		// Each frame shows for 0.25 seconds, so this two-frame cycle lasts 0.5 seconds.
		guyAnimation = new Animation<TextureRegion>(0.25f, nGuyImage0, nGuyImage1);
		// Frame 1 repeats at the end, so the wings pass back through the middle pose before the
		// cycle restarts. Four frames at 0.1 seconds each make a 0.4 second flap.
		flappingBird = new Animation<TextureRegion>(0.1f, birdImage0, birdImage1, birdImage2, birdImage1);
		
		pauseButton = new TextureRegion(sprites, 140, 0,14,14);
		
		// Both fonts load the same file but are separate instances, so changing the colour or
		// scale of one leaves the other unchanged.
		font = new BitmapFont(Gdx.files.internal("data/hi.fnt"), false);
		gameOverFont = new BitmapFont(Gdx.files.internal("data/hi.fnt"), false);
		
		// Music streams from its file, while Sound holds a whole short clip in memory for quick
		// replay.
		dramatic = Gdx.audio.newMusic(Gdx.files.internal("data/Music/DRAMATIC EVENT.ogg"));
		pigeons = Gdx.audio.newMusic(Gdx.files.internal("data/Music/Suguri Waltz.ogg"));
		
		splat = Gdx.audio.newSound(Gdx.files.internal("data/impactsplat03.wav"));
		zap = Gdx.audio.newSound(Gdx.files.internal("data/zap.wav"));
		
	}
	
	
	
	
}
