/*
 * Wraps a ParticleEmitter as the view of a BaseEffect and forwards particle settings to it from
 * two entry points. fromMap first lets BaseEffect.fromMap handle the shared attributes, then
 * parses each particle attribute string that is present, calls the matching setter and finally
 * calls apply(). execute matches a script command name against the command constants, calls the
 * same setters with values taken from the ParameterObject arguments, and then always hands the
 * command on to BaseEffect.execute. init and draw run the base behaviour first and then the
 * emitter's own init or dispatchDraw.
 */
package com.solvodor.particle.config;

import android.graphics.Color;

import java.util.Map;

import com.cmcm.gl.engine.color.GLColor;
import com.solvodor.particle.EngineContext;
import com.solvodor.particle.config.view.emitter.ParticleEmitter;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * The constants fall into two groups. Those whose value starts with a lowercase attribute name
 * (for example "particleLifespan") are keys that fromMap looks up in the attribute map. Those
 * whose value is a verb (for example "setParticleLifespan" or "startEmitter") are command names
 * that execute compares against. Several commands, such as the angular speeds, texture double side
 * and disappear-if-out-of-screen, have no attribute key, so they can only be set through execute
 * or by calling the setter directly.
 */
public class ParticleEffect extends BaseEffect {
	/**
	 * Holds the same object as the inherited view field, typed as ParticleEmitter, so the
	 * forwarding methods can call emitter-specific methods without casting each time.
	 */
	private final ParticleEmitter emitter;
	
	/**
	 * Attribute key read by fromMap and passed on as a raw string, with no parsing.
	 */
	public static final String PARTICLE_TYPE = "particleType";
	public static final String SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
	public static final String PARTICLE_GRAVITY_Y = "particleGravityY";
	public static final String PARTICLE_TYPE2 = "type";
	public static final String SET_PARTICLE_TYPE = "setParticleType";
	/**
	 * Attribute key whose value fromMap parses with Integer.parseInt, so "16" is accepted and
	 * "16.5" throws.
	 */
	public static final String GENERATOR_INTERVAL = "generatorInterval";
	public static final String PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
	public static final String SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
	public static final String PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
	public static final String SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
	public static final String PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
	public static final String SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
	public static final String PARTICLE_GRAVITY_X = "particleGravityX";
	public static final String START_BOOSTING = "startBoosting";
	public static final String PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
	/**
	 * The constant name and its value differ: a script has to send "setMaxParticles", not
	 * "setParticlesMax".
	 */
	public static final String SET_PARTICLES_MAX = "setMaxParticles";
	public static final String PARTICLE_GRAVITY_Z = "particleGravityZ";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
	public static final String PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
	public static final String SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
	public static final String PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
	public static final String PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
	/**
	 * Attribute key "particlesMax". Its integer value goes to setMaxParticles, the same setter
	 * that the "setMaxParticles" command reaches.
	 */
	public static final String PARTICLES_MAX = "particlesMax";
	/**
	 * Command that takes two parameters, x then y, and pins the spawn point before starting the
	 * emitter (see startEmitter).
	 */
	public static final String START_EMITTER = "startEmitter";
	public static final String SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
	public static final String SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
	public static final String SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
	public static final String SET_PARTICLE_HEIGHT = "setParticleHeight";
	public static final String SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
	public static final String PARTICLE_HEIGHT = "particleHeight";
	public static final String IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
	public static final String SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
	public static final String PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
	public static final String PARTICLE_START_COLOR = "particleStartColor";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
	public static final String SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
	public static final String SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
	public static final String PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
	public static final String PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
	public static final String SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
	public static final String PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
	public static final String SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
	public static final String SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
	public static final String PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
	public static final String SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
	public static final String PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
	/**
	 * The command value is "setGeneratorPercentagePerFrame", without "Particle", even though the
	 * constant name includes it.
	 */
	public static final String SET_PARTICLE_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
	public static final String SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
	public static final String PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
	public static final String PARTICLE_LIFESPAN = "particleLifespan";
	public static final String SET_PARTICLE_LIFESPAN = "setParticleLifespan";
	public static final String PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
	public static final String SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
	public static final String SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
	public static final String SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
	public static final String SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
	public static final String SET_PARTICLE_START_COLOR = "setParticleStartColor";
	public static final String PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
	public static final String PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
	public static final String PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
	public static final String SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
	public static final String SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
	public static final String SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
	public static final String SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
	public static final String PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
	public static final String PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
	public static final String PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
	public static final String PARTICLE_WIDTH = "particleWidth";
	public static final String PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
	public static final String SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
	public static final String SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
	public static final String PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
	public static final String SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
	public static final String PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
	public static final String SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
	public static final String PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
	/**
	 * Attribute key "emitterCount". It feeds setEmitterParticleCount, whose command name is the
	 * different string "setEmitterParticleCount".
	 */
	public static final String EMITTER_COUNT = "emitterCount";
	public static final String SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
	public static final String SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
	public static final String SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
	/**
	 * Command that takes one boolean parameter, read from mBValue and passed unchanged to the
	 * emitter.
	 */
	public static final String KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
	public static final String PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
	public static final String SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
	public static final String PARTICLE_END_COLOR = "particleEndColor";
	public static final String SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
	/**
	 * Only reachable as a command. fromMap has no attribute key for double-sided textures.
	 */
	public static final String SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
	public static final String PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
	public static final String SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
	public static final String SET_PARTICLE_WIDTH = "setParticleWidth";
	public static final String SET_PARTICLE_END_COLOR = "setParticleEndColor";
	public static final String PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
	public static final String SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
	public static final String PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
	public static final String IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
	public static final String SET_GENERATOR_INTERVAL = "setGeneratorInterval";
	public static final String GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";


	/**
	 * Builds the emitter from the effect's name and layer index and hands it to BaseEffect. It is
	 * then read back from the inherited view field and cast. The cast succeeds only as long as
	 * BaseEffect keeps that constructor argument as view.
	 */
	public ParticleEffect(EngineContext engineContext, String name, int layerIndex) {
		super(engineContext, new ParticleEmitter(name, layerIndex));
		emitter = (ParticleEmitter)view;
	}

	/**
	 * Returns the particle argument unchanged, with nothing set and apply() not called, when
	 * either argument is null, so a null particle yields null. Each key is optional, and an absent
	 * key leaves the emitter's current value in place. Parse failures propagate: Integer.parseInt
	 * and Float.parseFloat throw NumberFormatException and Color.parseColor throws
	 * IllegalArgumentException. In that case the setters already run stay applied and apply() is
	 * skipped. For example, {"particlesMax":"200","particleLifespan":"1.5"} sets max particles to
	 * 200 and then throws on the lifespan, because parseInt rejects decimals.
	 */
	public static ParticleEffect fromMap(Map<String, String> attributeMap, ParticleEffect particle) {
		if (particle != null && attributeMap != null) {
			// Shared BaseEffect attributes are handled first. Its result is cast back to
			// ParticleEffect, and every setter below acts on the object returned there.
			particle = (ParticleEffect)BaseEffect.fromMap(attributeMap, particle);
			if (attributeMap.containsKey(PARTICLE_END_COLOR)) {
				// Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and returns a
				// packed ARGB int, which is wrapped in a GLColor for the emitter.
				particle.setParticleEndColor(new GLColor(Color.parseColor(attributeMap.get(PARTICLE_END_COLOR))));
			}

			if (attributeMap.containsKey(PARTICLES_MAX)) {
				// Integer-valued key. A decimal string like "200.0" throws instead of being
				// truncated.
				particle.setMaxParticles(Integer.parseInt(attributeMap.get(PARTICLES_MAX)));
			}

			if (attributeMap.containsKey(GENERATOR_INTERVAL)) {
				// The generator interval is parsed as an int, while the per-frame percentage below
				// is parsed as a float.
				particle.setGeneratorInterval(Integer.parseInt(attributeMap.get(GENERATOR_INTERVAL)));
			}

			if (attributeMap.containsKey(GENERATOR_PERCENTAGE_PER_FRAME)) {
				particle.setGeneratorPercentagePerFrame(Float.parseFloat(attributeMap.get(GENERATOR_PERCENTAGE_PER_FRAME)));
			}

			if (attributeMap.containsKey(PARTICLE_LIFESPAN)) {
				// The lifespan must be an integer string, but the life variance just below accepts
				// a float such as "0.25".
				particle.setParticleLifespan(Integer.parseInt(attributeMap.get(PARTICLE_LIFESPAN)));
			}
			if (attributeMap.containsKey(PARTICLE_LIFE_VARIANCE)) {
				particle.setParticleLifeVariance(Float.parseFloat(attributeMap.get(PARTICLE_LIFE_VARIANCE)));
			}

			// Each min and max is set on its own. This code never checks that min is less than or
			// equal to max, so a map may leave the emitter with an inverted range.
			if (attributeMap.containsKey(PARTICLE_START_POSITION_X_MIN)) {
				particle.setParticleStartPositionXMin(Float.parseFloat(attributeMap.get(PARTICLE_START_POSITION_X_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_POSITION_X_MAX)) {
				particle.setParticleStartPositionXMax(Float.parseFloat(attributeMap.get(PARTICLE_START_POSITION_X_MAX)));
			}

			if (attributeMap.containsKey(PARTICLE_START_POSITION_Y_MIN)) {
				particle.setParticleStartPositionYMin(Float.parseFloat(attributeMap.get(PARTICLE_START_POSITION_Y_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_POSITION_Y_MAX)) {
				particle.setParticleStartPositionYMax(Float.parseFloat(attributeMap.get(PARTICLE_START_POSITION_Y_MAX)));
			}

			if (attributeMap.containsKey(PARTICLE_START_POSITION_Z_MIN)) {
				particle.setParticleStartPositionZMin(Float.parseFloat(attributeMap.get(PARTICLE_START_POSITION_Z_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_POSITION_Z_MAX)) {
				particle.setParticleStartPositionZMax(Float.parseFloat(attributeMap.get(PARTICLE_START_POSITION_Z_MAX)));
			}

			// Start speed ranges follow the same min/max pattern as the positions, per axis,
			// parsed as floats.
			if (attributeMap.containsKey(PARTICLE_START_SPEED_X_MIN)) {
				particle.setParticleStartSpeedXMin(Float.parseFloat(attributeMap.get(PARTICLE_START_SPEED_X_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_SPEED_X_MAX)) {
				particle.setParticleStartSpeedXMax(Float.parseFloat(attributeMap.get(PARTICLE_START_SPEED_X_MAX)));
			}

			if (attributeMap.containsKey(PARTICLE_START_SPEED_Y_MIN)) {
				particle.setParticleStartSpeedYMin(Float.parseFloat(attributeMap.get(PARTICLE_START_SPEED_Y_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_SPEED_Y_MAX)) {
				particle.setParticleStartSpeedYMax(Float.parseFloat(attributeMap.get(PARTICLE_START_SPEED_Y_MAX)));
			}
			if (attributeMap.containsKey(PARTICLE_START_SPEED_Z_MIN)) {
				particle.setParticleStartSpeedZMin(Float.parseFloat(attributeMap.get(PARTICLE_START_SPEED_Z_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_SPEED_Z_MAX)) {
				particle.setParticleStartSpeedZMax(Float.parseFloat(attributeMap.get(PARTICLE_START_SPEED_Z_MAX)));
			}

			if (attributeMap.containsKey(PARTICLE_START_ROTATION_MIN)) {
				// Rotation bounds are floats and, like the other ranges, are forwarded without
				// comparing min and max.
				particle.setParticleStartRotationMin(Float.parseFloat(attributeMap.get(PARTICLE_START_ROTATION_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_ROTATION_MAX)) {
				particle.setParticleStartRotationMax(Float.parseFloat(attributeMap.get(PARTICLE_START_ROTATION_MAX)));
			}

			if (attributeMap.containsKey(PARTICLE_FADING_IN_ANIMATION_TIME)) {
				// Fade times are parsed as integers, so "300" works and "300.5" throws.
				particle.setParticleFadingInAnimationTime(Integer.parseInt(attributeMap.get(PARTICLE_FADING_IN_ANIMATION_TIME)));
			}

			if (attributeMap.containsKey(PARTICLE_FADING_OUT_ANIMATION_TIME)) {
				particle.setParticleFadingOutAnimationTime(Integer.parseInt(attributeMap.get(PARTICLE_FADING_OUT_ANIMATION_TIME)));
			}

			if (attributeMap.containsKey(PARTICLE_WIDTH)) {
				// Width and height and their variances are parsed as floats independently. The
				// square-size flag below is forwarded separately, and this code does not reconcile
				// the two.
				particle.setParticleWidth(Float.parseFloat(attributeMap.get(PARTICLE_WIDTH)));
			}

			if (attributeMap.containsKey(PARTICLE_WIDTH_VARIANCE)) {
				particle.setParticleWidthVariance(Float.parseFloat(attributeMap.get(PARTICLE_WIDTH_VARIANCE)));
			}

			if (attributeMap.containsKey(PARTICLE_HEIGHT)) {
				particle.setParticleHeight(Float.parseFloat(attributeMap.get(PARTICLE_HEIGHT)));
			}

			if (attributeMap.containsKey(PARTICLE_HEIGHT_VARIANCE)) {
				particle.setParticleHeightVariance(Float.parseFloat(attributeMap.get(PARTICLE_HEIGHT_VARIANCE)));
			}

			if (attributeMap.containsKey(IS_PARTICLE_SQUARE_SIZE)) {
				// Boolean.parseBoolean never throws. Only "true", in any letter case, gives true,
				// and any other text, including "1" or "yes", gives false.
				particle.setIsParticleSquareSize(Boolean.parseBoolean(attributeMap.get(IS_PARTICLE_SQUARE_SIZE)));
			}

			if (attributeMap.containsKey(IS_PARTICLE_CROSS_FLIP)) {
				particle.setIsParticleCrossFlip(Boolean.parseBoolean(attributeMap.get(IS_PARTICLE_CROSS_FLIP)));
			}

			if (attributeMap.containsKey(PARTICLE_START_SIZE_SCALE)) {
				// The start and end size scales and their variances are four separate floats, each
				// applied only when its key is present.
				particle.setParticleStartSizeScale(Float.parseFloat(attributeMap.get(PARTICLE_START_SIZE_SCALE)));
			}

			if (attributeMap.containsKey(PARTICLE_START_SIZE_SCALE_VARIANCE)) {
				particle.setParticleStartSizeScaleVariance(Float.parseFloat(attributeMap.get(PARTICLE_START_SIZE_SCALE_VARIANCE)));
			}

			if (attributeMap.containsKey(PARTICLE_END_SIZE_SCALE)) {
				particle.setParticleEndSizeScale(Float.parseFloat(attributeMap.get(PARTICLE_END_SIZE_SCALE)));
			}

			if (attributeMap.containsKey(PARTICLE_END_SIZE_SCALE_VARIANCE)) {
				particle.setParticleEndSizeScaleVariance(Float.parseFloat(attributeMap.get(PARTICLE_END_SIZE_SCALE_VARIANCE)));
			}

			if (attributeMap.containsKey(PARTICLE_GRAVITY_X)) {
				// Gravity is set per axis, so a map with only "particleGravityY" leaves the X and
				// Z gravity as they were.
				particle.setParticleGravityX(Float.parseFloat(attributeMap.get(PARTICLE_GRAVITY_X)));
			}

			if (attributeMap.containsKey(PARTICLE_GRAVITY_Y)) {
				particle.setParticleGravityY(Float.parseFloat(attributeMap.get(PARTICLE_GRAVITY_Y)));
			}

			if (attributeMap.containsKey(PARTICLE_GRAVITY_Z)) {
				particle.setParticleGravityZ(Float.parseFloat(attributeMap.get(PARTICLE_GRAVITY_Z)));
			}

			if (attributeMap.containsKey(PARTICLE_FLOATING_SPEED_X)) {
				// Floating speeds exist for X and Y only. There is no Z key in this method.
				particle.setParticleFloatingSpeedX(Float.parseFloat(attributeMap.get(PARTICLE_FLOATING_SPEED_X)));
			}

			if (attributeMap.containsKey(PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
				particle.setParticleFloatingSpeedXVariance(Float.parseFloat(attributeMap.get(PARTICLE_FLOATING_SPEED_X_VARIANCE)));
			}

			if (attributeMap.containsKey(PARTICLE_FLOATING_SPEED_Y)) {
				particle.setParticleFloatingSpeedY(Float.parseFloat(attributeMap.get(PARTICLE_FLOATING_SPEED_Y)));
			}

			if (attributeMap.containsKey(PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
				particle.setParticleFloatingSpeedYVariance(Float.parseFloat(attributeMap.get(PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
			}

			if (attributeMap.containsKey(PARTICLE_START_COLOR)) {
				// Parsed the same way as the end color near the top of this method.
				particle.setParticleStartColor(new GLColor(Color.parseColor(attributeMap.get(PARTICLE_START_COLOR))));
			}

			if (attributeMap.containsKey(PARTICLE_START_ALPHA_MIN)) {
				// Alpha bounds are parsed as integers, so "128" is accepted and "0.5" throws.
				particle.setParticleStartAlphaMin(Integer.parseInt(attributeMap.get(PARTICLE_START_ALPHA_MIN)));
			}

			if (attributeMap.containsKey(PARTICLE_START_ALPHA_MAX)) {
				particle.setParticleStartAlphaMax(Integer.parseInt(attributeMap.get(PARTICLE_START_ALPHA_MAX)));
			}
			
			if (attributeMap.containsKey(PARTICLE_TYPE)) {
				particle.setParticleType(attributeMap.get(PARTICLE_TYPE));
			}

			if (attributeMap.containsKey(EMITTER_COUNT)) {
				// This key maps to setEmitterParticleCount as an integer.
				particle.setEmitterParticleCount(Integer.parseInt(attributeMap.get(EMITTER_COUNT)));
			}
			// Runs once, after every present key has been forwarded, so the emitter receives the
			// whole new configuration together. It is skipped on the null path and when any parse
			// above throws.
			particle.apply();
		}
		// Returns the object that the setters acted on, or the original argument when nothing was
		// done.
		return particle;
	}

	/**
	 * Like every setter below, this passes the value to the emitter unchanged. fromMap follows its
	 * setters with apply(), while execute itself does not call apply().
	 */
	public void setGeneratorInterval(int value) {
		this.emitter.setGeneratorInterval(value);
	}

	public void setIsTextureDoubleSide(boolean value) {
		this.emitter.setIsTextureDoubleSide(value);
	}

	public void setParticleHeight(float value) {
		this.emitter.setParticleHeight(value);
	}

	public void setParticleWidth(float value) {
		this.emitter.setParticleWidth(value);
	}

	/**
	 * Reached from the "emitterCount" attribute key and from the "setEmitterParticleCount"
	 * command, each with an integer value.
	 */
	public void setEmitterParticleCount(int value) {
		this.emitter.setEmitterParticleCount(value);
	}

	public void setIsParticleDisappearedIfOutofScreen(boolean value) {
		this.emitter.setIsParticleDisappearedIfOutofScreen(value);
	}

	public void setIsParticleCrossFlip(boolean value) {
		this.emitter.setIsParticleCrossFlip(value);
	}

	/**
	 * The position setters are also called by startEmitter, which writes the X and Y min and max
	 * together.
	 */
	public void setParticleStartPositionXMin(float value) {
		this.emitter.setParticleStartPositionXMin(value);
	}

	public void setParticleStartPositionXMax(float value) {
		this.emitter.setParticleStartPositionXMax(value);
	}

	public void setParticleStartPositionYMin(float value) {
		this.emitter.setParticleStartPositionYMin(value);
	}

	public void setParticleStartPositionYMax(float value) {
		this.emitter.setParticleStartPositionYMax(value);
	}

	public void setParticleStartPositionZMin(float value) {
		this.emitter.setParticleStartPositionZMin(value);
	}

	public void setParticleStartPositionZMax(float value) {
		this.emitter.setParticleStartPositionZMax(value);
	}

	public void setParticleStartSpeedXMin(float value) {
		this.emitter.setParticleStartSpeedXMin(value);
	}

	public void setParticleStartSpeedXMax(float value) {
		this.emitter.setParticleStartSpeedXMax(value);
	}

	public void setParticleStartSpeedYMin(float value) {
		this.emitter.setParticleStartSpeedYMin(value);
	}

	public void setParticleStartSpeedYMax(float value) {
		this.emitter.setParticleStartSpeedYMax(value);
	}

	public void setParticleStartSpeedZMin(float value) {
		this.emitter.setParticleStartSpeedZMin(value);
	}

	public void setParticleStartSpeedZMax(float value) {
		this.emitter.setParticleStartSpeedZMax(value);
	}

	public void setParticleStartRotationMin(float value) {
		this.emitter.setParticleStartRotationMin(value);
	}

	public void setParticleStartRotationMax(float value) {
		this.emitter.setParticleStartRotationMax(value);
	}

	public void setParticleFadingInAnimationTime(int value) {
		this.emitter.setParticleFadingInAnimationTime(value);
	}

	public void setParticleFadingOutAnimationTime(int value) {
		this.emitter.setParticleFadingOutAnimationTime(value);
	}

	public void setParticleWidthVariance(float value) {
		this.emitter.setParticleWidthVariance(value);
	}

	public void setParticleHeightVariance(float value) {
		this.emitter.setParticleHeightVariance(value);
	}

	public void setIsParticleSquareSize(boolean value) {
		this.emitter.setIsParticleSquareSize(value);
	}

	public void setParticleStartSizeScale(float value) {
		this.emitter.setParticleStartSizeScale(value);
	}

	public void setParticleStartSizeScaleVariance(float value) {
		this.emitter.setParticleStartSizeScaleVariance(value);
	}

	public void setParticleEndSizeScale(float value) {
		this.emitter.setParticleEndSizeScale(value);
	}

	public void setParticleEndSizeScaleVariance(float value) {
		this.emitter.setParticleEndSizeScaleVariance(value);
	}

	public void setParticleGravityX(float value) {
		this.emitter.setParticleGravityX(value);
	}

	public void setParticleGravityY(float value) {
		this.emitter.setParticleGravityY(value);
	}

	public void setParticleGravityZ(float value) {
		this.emitter.setParticleGravityZ(value);
	}

	public void setParticleFloatingSpeedX(float value) {
		this.emitter.setParticleFloatingSpeedX(value);
	}

	public void setParticleFloatingSpeedXVariance(float value) {
		this.emitter.setParticleFloatingSpeedXVariance(value);
	}

	public void setParticleFloatingSpeedY(float value) {
		this.emitter.setParticleFloatingSpeedY(value);
	}

	public void setParticleFloatingSpeedYVariance(float value) {
		this.emitter.setParticleFloatingSpeedYVariance(value);
	}

	/**
	 * The GLColor is handed over as is. fromMap and execute both build it from Color.parseColor on
	 * a string.
	 */
	public void setParticleStartColor(GLColor particleStartColor) {
		this.emitter.setParticleStartColor(particleStartColor);
	}

	public void setParticleStartAlphaMin(int value) {
		this.emitter.setParticleStartAlphaMin(value);
	}

	public void setParticleStartAlphaMax(int value) {
		this.emitter.setParticleStartAlphaMax(value);
	}
	
	/**
	 * Receives the raw string from either the "particleType" key or the "setParticleType" command.
	 */
	public void setParticleType(String value) {
		this.emitter.setParticleType(value);
	}

	/**
	 * Collapses the X and Y spawn ranges to a single point by giving min and max the same value,
	 * then starts the emitter. For example, startEmitter(100, 50) leaves X at [100, 100] and Y at
	 * [50, 50]. The Z range is untouched, and any X or Y ranges set earlier through fromMap are
	 * overwritten.
	 */
	public void startEmitter(float x, float y) {
		this.emitter.setParticleStartPositionXMin(x);
		this.emitter.setParticleStartPositionXMax(x);
		this.emitter.setParticleStartPositionYMin(y);
		this.emitter.setParticleStartPositionYMax(y);
		this.emitter.start();
	}

	/**
	 * Angular speeds and their variances can only be set here or through execute. fromMap reads no
	 * attribute for them.
	 */
	public void setParticleAbsAngularSpeedX(float value) {
		this.emitter.setParticleAbsAngularSpeedX(value);
	}

	public void setParticleAbsAngularSpeedY(float value) {
		this.emitter.setParticleAbsAngularSpeedY(value);
	}

	public void setParticleAbsAngularSpeedZ(float value) {
		this.emitter.setParticleAbsAngularSpeedZ(value);
	}

	public void setGeneratorPercentagePerFrame(float value) {
		this.emitter.setGeneratorPercentagePerFrame(value);
	}

	public void setParticleLifespan(int value) {
		this.emitter.setParticleLifespan(value);
	}

	public void setParticleLifeVariance(float value) {
		this.emitter.setParticleLifeVariance(value);
	}

	public void setParticleEndColor(GLColor particleEndColor) {
		this.emitter.setParticleEndColor(particleEndColor);
	}

	public void setMaxParticles(int value) {
		this.emitter.setMaxParticles(value);
	}

	public void setParticleAbsAngularSpeedXVariance(float value) {
		this.emitter.setParticleAbsAngularSpeedXVariance(value);
	}

	public void setParticleAbsAngularSpeedYVariance(float value) {
		this.emitter.setParticleAbsAngularSpeedYVariance(value);
	}

	public void setParticleAbsAngularSpeedZVariance(float value) {
		this.emitter.setParticleAbsAngularSpeedZVariance(value);
	}

	/**
	 * The boolean goes to the emitter as given. The "killAllParticleItems" command supplies it
	 * from mBValue.
	 */
	public void killAllParticleItems(boolean value) {
		this.emitter.killAllParticleItems(value);
	}

	public void startBoosting() {
		this.emitter.startBoosting();
	}

	/**
	 * The base effect is initialised before the emitter.
	 */
	@Override
	public void init() {
		super.init();
		this.emitter.init();
	}

	/**
	 * Public so that code calling the setters directly, rather than through fromMap, can push the
	 * changes to the emitter. execute does not call it after a command.
	 */
	public void apply() {
		this.emitter.apply();
	}

	/**
	 * The base draw runs first, then the view, which is the same object as emitter, dispatches its
	 * own drawing.
	 */
	@Override
	public void draw() {
		super.draw();
		this.view.dispatchDraw();
	}

	/**
	 * Compares the command against each constant in turn, and the first match calls the setter.
	 * Numeric values come from mFValue, with casts to int truncating toward zero (12.9 becomes 12,
	 * -3.7 becomes -3). Booleans come from mBValue and strings from mSValue. Matched commands need
	 * at least one parameter, and startEmitter needs two, or an ArrayIndexOutOfBoundsException is
	 * thrown. A null or unknown command matches nothing here. In every case the command then
	 * reaches super.execute.
	 */
	@Override
	public ParameterObject execute(String command, ParameterObject... parameters) {
		if (SET_PARTICLE_END_COLOR.equals(command)) {
			// Color commands carry a string in mSValue, parsed the same way as the attribute
			// colors in fromMap.
			this.setParticleEndColor(new GLColor(Color.parseColor(parameters[0].mSValue)));
		} else if (SET_PARTICLES_MAX.equals(command)) {
			// The float parameter is cast to int, so a script sending 99.7 sets 99 as the maximum.
			this.setMaxParticles((int) parameters[0].mFValue);
		} else if (SET_GENERATOR_INTERVAL.equals(command)) {
			this.setGeneratorInterval((int) parameters[0].mFValue);
		} else if (SET_PARTICLE_GENERATOR_PERCENTAGE_PER_FRAME.equals(command)) {
			this.setGeneratorPercentagePerFrame(parameters[0].mFValue);
		} else if (SET_PARTICLE_LIFESPAN.equals(command)) {
			// The lifespan is truncated to an int, while the life variance below keeps its float
			// value.
			this.setParticleLifespan((int) parameters[0].mFValue);
		} else if (SET_PARTICLE_LIFE_VARIANCE.equals(command)) {
			this.setParticleLifeVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_X_MIN.equals(command)) {
			this.setParticleStartPositionXMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_X_MAX.equals(command)) {
			this.setParticleStartPositionXMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Y_MIN.equals(command)) {
			this.setParticleStartPositionYMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Y_MAX.equals(command)) {
			this.setParticleStartPositionYMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Z_MIN.equals(command)) {
			this.setParticleStartPositionZMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Z_MAX.equals(command)) {
			this.setParticleStartPositionZMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_X_MIN.equals(command)) {
			this.setParticleStartSpeedXMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_X_MAX.equals(command)) {
			this.setParticleStartSpeedXMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Y_MIN.equals(command)) {
			this.setParticleStartSpeedYMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Y_MAX.equals(command)) {
			this.setParticleStartSpeedYMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Z_MIN.equals(command)) {
			this.setParticleStartSpeedZMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Z_MAX.equals(command)) {
			this.setParticleStartSpeedZMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_ROTATION_MIN.equals(command)) {
			this.setParticleStartRotationMin(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_ROTATION_MAX.equals(command)) {
			this.setParticleStartRotationMax(parameters[0].mFValue);
		} else if (SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(command)) {
			// Both fade times are truncated to int from the float parameter.
			this.setParticleFadingInAnimationTime((int) parameters[0].mFValue);
		} else if (SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(command)) {
			this.setParticleFadingOutAnimationTime((int) parameters[0].mFValue);
		} else if (SET_PARTICLE_WIDTH.equals(command)) {
			this.setParticleWidth(parameters[0].mFValue);
		} else if (SET_PARTICLE_WIDTH_VARIANCE.equals(command)) {
			this.setParticleWidthVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_HEIGHT.equals(command)) {
			this.setParticleHeight(parameters[0].mFValue);
		} else if (SET_PARTICLE_HEIGHT_VARIANCE.equals(command)) {
			this.setParticleHeightVariance(parameters[0].mFValue);
		} else if (SET_IS_PARTICLE_SQUARE_SIZE.equals(command)) {
			// Flag commands read mBValue rather than mFValue.
			this.setIsParticleSquareSize(parameters[0].mBValue);
		} else if (SET_IS_PARTICLE_CROSS_FLIP.equals(command)) {
			this.setIsParticleCrossFlip(parameters[0].mBValue);
		} else if (SET_PARTICLE_START_SIZE_SCALE.equals(command)) {
			this.setParticleStartSizeScale(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(command)) {
			this.setParticleStartSizeScaleVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_END_SIZE_SCALE.equals(command)) {
			this.setParticleEndSizeScale(parameters[0].mFValue);
		} else if (SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(command)) {
			this.setParticleEndSizeScaleVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_GRAVITY_X.equals(command)) {
			this.setParticleGravityX(parameters[0].mFValue);
		} else if (SET_PARTICLE_GRAVITY_Y.equals(command)) {
			this.setParticleGravityY(parameters[0].mFValue);
		} else if (SET_PARTICLE_GRAVITY_Z.equals(command)) {
			this.setParticleGravityZ(parameters[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_X.equals(command)) {
			this.setParticleFloatingSpeedX(parameters[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(command)) {
			this.setParticleFloatingSpeedXVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_Y.equals(command)) {
			this.setParticleFloatingSpeedY(parameters[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(command)) {
			this.setParticleFloatingSpeedYVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_START_COLOR.equals(command)) {
			this.setParticleStartColor(new GLColor(Color.parseColor(parameters[0].mSValue)));
		} else if (SET_PARTICLE_TYPE.equals(command)) {
			// The particle type is the only string command apart from the two colors.
			this.setParticleType(parameters[0].mSValue);
		} else  if (START_EMITTER.equals(command)) {
			// The first parameter is used as x and the second as y.
			this.startEmitter(parameters[0].mFValue, parameters[1].mFValue);
		} else if (START_BOOSTING.equals(command)) {
			this.startBoosting();
		} else if (SET_EMITTER_PARTICLE_COUNT.equals(command)) {
			// The count is truncated to int before it reaches the emitter.
			this.setEmitterParticleCount((int) parameters[0].mFValue);
		} else if (KILL_ALL_PARTICLE_ITEMS.equals(command)) {
			this.killAllParticleItems(parameters[0].mBValue);
		} else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(command)) {
			this.setParticleAbsAngularSpeedX(parameters[0].mFValue);
		} else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(command)) {
			this.setParticleAbsAngularSpeedY(parameters[0].mFValue);
		} else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(command)) {
			this.setParticleAbsAngularSpeedZ(parameters[0].mFValue);
		} else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(command)) {
			this.setParticleAbsAngularSpeedXVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(command)) {
			this.setParticleAbsAngularSpeedYVariance(parameters[0].mFValue);
		} else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(command)) {
			this.setParticleAbsAngularSpeedZVariance(parameters[0].mFValue);
		} else if (SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN.equals(command)) {
			this.setIsParticleDisappearedIfOutofScreen(parameters[0].mBValue);
		} else if (SET_IS_TEXTURE_DOUBLE_SIDE.equals(command)) {
			this.setIsTextureDoubleSide(parameters[0].mBValue);
		} else if (SET_PARTICLE_START_ALPHA_MIN.equals(command)) {
			// The alpha bounds are truncated to int, so 127.9 becomes 127.
			this.setParticleStartAlphaMin((int) parameters[0].mFValue);
		} else if (SET_PARTICLE_START_ALPHA_MAX.equals(command)) {
			this.setParticleStartAlphaMax((int) parameters[0].mFValue);
		}

		// Runs after any particle command as well as for unmatched ones, so BaseEffect sees every
		// command, and its result is what the caller receives.
		return super.execute(command, parameters);
	}
}
