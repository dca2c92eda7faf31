package com.me.birdattack;

public final class BuildConfig {
	  public static final boolean DEBUG = true;
}
