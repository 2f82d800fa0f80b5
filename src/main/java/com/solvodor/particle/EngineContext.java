package com.solvodor.particle;

import android.content.Context;

/**
 * What an effect needs from the engine: the Android context and the screen's size.
 */
public class EngineContext {
	private final Context context;
	private final int screenWidth;
	private final int screenHeight;

	public EngineContext(Context context, int screenWidth, int screenHeight) {
		this.context = context;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public Context getContext() {
		return context;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}
}
