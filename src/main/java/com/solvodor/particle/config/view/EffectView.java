package com.solvodor.particle.config.view;

import com.solvodor.particle.EngineContext;

/**
 * The base of the views that effects draw through. A view is named and sits on a layer; it gets
 * the engine's context when its effect inits, and a hidden view draws nothing.
 */
public abstract class EffectView {
	protected final String name;
	protected final int layerIndex;
	protected EngineContext engineContext;
	private boolean visible = true;

	public EffectView(String name, int layerIndex) {
		this.name = name;
		this.layerIndex = layerIndex;
	}

	public void setEngineContext(EngineContext engineContext) {
		this.engineContext = engineContext;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void init() {
	}

	/**
	 * Called by the engine once a frame.
	 */
	public void dispatchDraw() {
		if (visible) {
			onDraw();
		}
	}

	protected abstract void onDraw();
}
