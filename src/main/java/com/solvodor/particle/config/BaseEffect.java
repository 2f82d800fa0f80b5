package com.solvodor.particle.config;

import java.util.Map;

import com.solvodor.particle.EngineContext;
import com.solvodor.particle.config.view.EffectView;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * An effect drawn through a view. The base knows one setting, the view's visibility: the map key
 * "visible" and the command "setVisible".
 */
public class BaseEffect {
	public static final String VISIBLE = "visible";
	public static final String SET_VISIBLE = "setVisible";

	protected final EngineContext engineContext;
	protected final EffectView view;

	public BaseEffect(EngineContext engineContext, EffectView view) {
		this.engineContext = engineContext;
		this.view = view;
	}

	public void init() {
		view.setEngineContext(engineContext);
	}

	/**
	 * The base has nothing of its own to draw; subclasses draw their view after it.
	 */
	public void draw() {
	}

	public ParameterObject execute(String command, ParameterObject... parameters) {
		if (SET_VISIBLE.equals(command)) {
			view.setVisible(parameters[0].mBValue);
		}
		return null;
	}

	public static BaseEffect fromMap(Map<String, String> attributeMap, BaseEffect effect) {
		if (attributeMap.containsKey(VISIBLE)) {
			effect.view.setVisible(Boolean.parseBoolean(attributeMap.get(VISIBLE)));
		}
		return effect;
	}
}
