/*
 * Simulates a particle system frame by frame for a renderer that reads getParticles(). Particles
 * move between a list of live ones and a deque of idle ones. apply() is the only place that
 * allocates, so emitting, retiring and killing keep live plus idle at the count apply last set.
 * The expected order is init(), which sizes the pool and resets the clock, then start(), then
 * dispatchDraw once a frame. Each frame ages, moves and retires the live particles, then emits new
 * ones from the pool when the generator interval has passed.
 */
package com.solvodor.particle.config.view.emitter;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.cmcm.gl.engine.color.GLColor;
import com.solvodor.particle.config.view.EffectView;

/**
 * Emits and moves particles. Each dispatchDraw steps the simulation by the time elapsed since the
 * last one; the live particles are then read by the renderer. Speeds are in pixels a second,
 * gravity in pixels a second squared, angular speeds in degrees a second, times in milliseconds
 * and alphas from 0 to 255. Settings take effect at once, except particlesMax: apply() sizes the
 * pool of particles to it.
 */
public class ParticleEmitter extends EffectView {

	/**
	 * One particle: where it is, how it moves and how it looks now.
	 */
	public static class Particle {
		public float x, y, z;
		public float speedX, speedY, speedZ;
		public float floatingSpeedX, floatingSpeedY;
		public float rotationX, rotationY, rotationZ;
		public float angularSpeedX, angularSpeedY, angularSpeedZ;
		public float width, height;
		public float startScale, endScale, scale;
		public float baseAlpha, alpha;
		public float r, g, b;
		public float age, life;
	}

	/**
	 * One generator shared by range() and vary(), so every random start value is drawn from it.
	 */
	private final Random random = new Random();
	/**
	 * Live particles, in emission order; apply() trims from the end, so the newest are dropped
	 * first.
	 */
	private final List<Particle> particles = new ArrayList<Particle>();
	/**
	 * Idle particles waiting to be emitted; emit() pops from here and retiring pushes back, so its
	 * size is the headroom left under particlesMax.
	 */
	private final ArrayDeque<Particle> pool = new ArrayDeque<Particle>();

	private int particlesMax = 50;
	private int generatorInterval = 100;
	private int emitterParticleCount;
	/**
	 * A percentage of particlesMax per batch, used only when emitterParticleCount is zero or
	 * negative.
	 */
	private float generatorPercentagePerFrame = 10;
	private int lifespan = 1000;
	private float lifeVariance;
	private float startPositionXMin, startPositionXMax;
	private float startPositionYMin, startPositionYMax;
	private float startPositionZMin, startPositionZMax;
	private float startSpeedXMin, startSpeedXMax;
	private float startSpeedYMin, startSpeedYMax;
	private float startSpeedZMin, startSpeedZMax;
	private float startRotationMin, startRotationMax;
	private float absAngularSpeedX, absAngularSpeedY, absAngularSpeedZ;
	private float absAngularSpeedXVariance, absAngularSpeedYVariance, absAngularSpeedZVariance;
	private float gravityX, gravityY, gravityZ;
	private float floatingSpeedX, floatingSpeedXVariance;
	private float floatingSpeedY, floatingSpeedYVariance;
	private float particleWidth = 10;
	private float particleHeight = 10;
	private float particleWidthVariance, particleHeightVariance;
	private boolean particleSquareSize;
	private float startSizeScale = 1;
	private float startSizeScaleVariance;
	private float endSizeScale = 1;
	private float endSizeScaleVariance;
	private int startAlphaMin = 255;
	private int startAlphaMax = 255;
	private int fadingInTime, fadingOutTime;
	private GLColor startColor = new GLColor(0xffffffff);
	private GLColor endColor;
	private boolean disappearedIfOutOfScreen;
	/** Read by the renderer: the texture's kind and how it is laid on a particle. */
	private String particleType;
	private boolean particleCrossFlip;
	private boolean textureDoubleSide;

	private boolean started;
	/**
	 * -1 marks that no frame has run since init, so the first frame steps by zero milliseconds
	 * instead of by the whole uptime.
	 */
	private long lastFrameTime = -1;
	/**
	 * Milliseconds gathered toward the next emission; the remainder below one interval carries
	 * over between frames.
	 */
	private long sinceEmission;

	public ParticleEmitter(String name, int layerIndex) {
		super(name, layerIndex);
	}

	public void setGeneratorInterval(int value) {
		this.generatorInterval = value;
	}

	public void setIsTextureDoubleSide(boolean value) {
		this.textureDoubleSide = value;
	}

	public void setParticleHeight(float value) {
		this.particleHeight = value;
	}

	public void setParticleWidth(float value) {
		this.particleWidth = value;
	}

	public void setEmitterParticleCount(int value) {
		this.emitterParticleCount = value;
	}

	public void setIsParticleDisappearedIfOutofScreen(boolean value) {
		this.disappearedIfOutOfScreen = value;
	}

	public void setIsParticleCrossFlip(boolean value) {
		this.particleCrossFlip = value;
	}

	public void setParticleStartPositionXMin(float value) {
		this.startPositionXMin = value;
	}

	public void setParticleStartPositionXMax(float value) {
		this.startPositionXMax = value;
	}

	public void setParticleStartPositionYMin(float value) {
		this.startPositionYMin = value;
	}

	public void setParticleStartPositionYMax(float value) {
		this.startPositionYMax = value;
	}

	public void setParticleStartPositionZMin(float value) {
		this.startPositionZMin = value;
	}

	public void setParticleStartPositionZMax(float value) {
		this.startPositionZMax = value;
	}

	public void setParticleStartSpeedXMin(float value) {
		this.startSpeedXMin = value;
	}

	public void setParticleStartSpeedXMax(float value) {
		this.startSpeedXMax = value;
	}

	public void setParticleStartSpeedYMin(float value) {
		this.startSpeedYMin = value;
	}

	public void setParticleStartSpeedYMax(float value) {
		this.startSpeedYMax = value;
	}

	public void setParticleStartSpeedZMin(float value) {
		this.startSpeedZMin = value;
	}

	public void setParticleStartSpeedZMax(float value) {
		this.startSpeedZMax = value;
	}

	public void setParticleStartRotationMin(float value) {
		this.startRotationMin = value;
	}

	public void setParticleStartRotationMax(float value) {
		this.startRotationMax = value;
	}

	public void setParticleFadingInAnimationTime(int value) {
		this.fadingInTime = value;
	}

	public void setParticleFadingOutAnimationTime(int value) {
		this.fadingOutTime = value;
	}

	public void setParticleWidthVariance(float value) {
		this.particleWidthVariance = value;
	}

	public void setParticleHeightVariance(float value) {
		this.particleHeightVariance = value;
	}

	public void setIsParticleSquareSize(boolean value) {
		this.particleSquareSize = value;
	}

	public void setParticleStartSizeScale(float value) {
		this.startSizeScale = value;
	}

	public void setParticleStartSizeScaleVariance(float value) {
		this.startSizeScaleVariance = value;
	}

	public void setParticleEndSizeScale(float value) {
		this.endSizeScale = value;
	}

	public void setParticleEndSizeScaleVariance(float value) {
		this.endSizeScaleVariance = value;
	}

	public void setParticleGravityX(float value) {
		this.gravityX = value;
	}

	public void setParticleGravityY(float value) {
		this.gravityY = value;
	}

	public void setParticleGravityZ(float value) {
		this.gravityZ = value;
	}

	public void setParticleFloatingSpeedX(float value) {
		this.floatingSpeedX = value;
	}

	public void setParticleFloatingSpeedXVariance(float value) {
		this.floatingSpeedXVariance = value;
	}

	public void setParticleFloatingSpeedY(float value) {
		this.floatingSpeedY = value;
	}

	public void setParticleFloatingSpeedYVariance(float value) {
		this.floatingSpeedYVariance = value;
	}

	public void setParticleStartColor(GLColor value) {
		this.startColor = value;
	}

	public void setParticleEndColor(GLColor value) {
		this.endColor = value;
	}

	public void setParticleStartAlphaMin(int value) {
		this.startAlphaMin = value;
	}

	public void setParticleStartAlphaMax(int value) {
		this.startAlphaMax = value;
	}

	public void setParticleType(String value) {
		this.particleType = value;
	}

	public void setParticleAbsAngularSpeedX(float value) {
		this.absAngularSpeedX = value;
	}

	public void setParticleAbsAngularSpeedY(float value) {
		this.absAngularSpeedY = value;
	}

	public void setParticleAbsAngularSpeedZ(float value) {
		this.absAngularSpeedZ = value;
	}

	public void setParticleAbsAngularSpeedXVariance(float value) {
		this.absAngularSpeedXVariance = value;
	}

	public void setParticleAbsAngularSpeedYVariance(float value) {
		this.absAngularSpeedYVariance = value;
	}

	public void setParticleAbsAngularSpeedZVariance(float value) {
		this.absAngularSpeedZVariance = value;
	}

	public void setGeneratorPercentagePerFrame(float value) {
		this.generatorPercentagePerFrame = value;
	}

	public void setParticleLifespan(int value) {
		this.lifespan = value;
	}

	public void setParticleLifeVariance(float value) {
		this.lifeVariance = value;
	}

	public void setMaxParticles(int value) {
		this.particlesMax = value;
	}

	@Override
	public void init() {
		super.init();
		apply();
		lastFrameTime = -1;
	}

	/**
	 * Sizes the pool to particlesMax; live particles past it are dropped.
	 */
	public void apply() {
		// A negative maximum is treated as zero, which empties both the live list and the pool.
		int capacity = Math.max(0, particlesMax);
		// Live particles cut here are not pushed to the pool; the last loop makes fresh ones if
		// the pool falls short.
		while (particles.size() > capacity) {
			particles.remove(particles.size() - 1);
		}
		while (particles.size() + pool.size() > capacity) {
			pool.pop();
		}
		while (particles.size() + pool.size() < capacity) {
			pool.push(new Particle());
		}
	}

	/**
	 * Starts emitting; the first particles come with the next frame.
	 */
	public void start() {
		started = true;
		// Starting the counter at a full interval makes the first update emit at once, even when
		// that frame's elapsed time is 0.
		sinceEmission = generatorInterval;
	}

	/**
	 * Fills up to particlesMax at once.
	 */
	public void startBoosting() {
		// Emits every idle particle now, whether or not start() was called; the live count then
		// equals the pool's total.
		emit(pool.size());
	}

	/**
	 * Removes every live particle; with stop, emitting stops too.
	 */
	public void killAllParticleItems(boolean stop) {
		// Every live particle goes back to the pool before the list is cleared, so none is lost
		// and the next emission can reuse them.
		for (Particle particle : particles) {
			pool.push(particle);
		}
		particles.clear();
		if (stop) {
			started = false;
		}
	}

	public List<Particle> getParticles() {
		return particles;
	}

	@Override
	protected void onDraw() {
		long now = SystemClock.uptimeMillis();
		long elapsed = lastFrameTime < 0 ? 0 : now - lastFrameTime;
		lastFrameTime = now;
		update(elapsed);
	}

	private void update(long elapsed) {
		// Converts milliseconds to seconds for the per-second speeds: elapsed 16 gives dt 0.016,
		// so with gravityY 500 speedY grows by 8.
		float dt = elapsed / 1000f;
		Iterator<Particle> it = particles.iterator();
		while (it.hasNext()) {
			Particle p = it.next();
			p.age += elapsed;
			p.speedX += gravityX * dt;
			p.speedY += gravityY * dt;
			p.speedZ += gravityZ * dt;
			// Speed is updated before position, so this frame's gravity already moves the
			// particle. The floating speed is added on X and Y only and is never changed by
			// gravity.
			p.x += (p.speedX + p.floatingSpeedX) * dt;
			p.y += (p.speedY + p.floatingSpeedY) * dt;
			p.z += p.speedZ * dt;
			p.rotationX += p.angularSpeedX * dt;
			p.rotationY += p.angularSpeedY * dt;
			p.rotationZ += p.angularSpeedZ * dt;
			// A particle is retired after it moves. The screen test runs only when
			// disappearedIfOutOfScreen is set, and retired particles skip updateLook.
			if (p.age >= p.life || (disappearedIfOutOfScreen && isOutOfScreen(p))) {
				it.remove();
				pool.push(p);
				continue;
			}
			updateLook(p);
		}
		if (started) {
			sinceEmission += elapsed;
			if (sinceEmission >= generatorInterval) {
				// Catches up on missed intervals: with an interval of 100 and 250 ms gathered, 2
				// batches are emitted and 50 ms carry over. An interval of zero or less emits one
				// batch each frame and resets the counter.
				int batches = generatorInterval > 0 ? (int) (sinceEmission / generatorInterval) : 1;
				sinceEmission = generatorInterval > 0 ? sinceEmission % generatorInterval : 0;
				emit(batches * batchSize());
			}
		}
	}

	private int batchSize() {
		if (emitterParticleCount > 0) {
			return emitterParticleCount;
		}
		// Rounded up: particlesMax 50 at 10 percent gives 5; at 15 percent, 7.5 becomes 8.
		return (int) Math.ceil(particlesMax * generatorPercentagePerFrame / 100f);
	}

	private void emit(int count) {
		// Stops early once the pool is empty, so a large count never grows the live list past
		// particlesMax.
		for (int i = 0; i < count && !pool.isEmpty(); i++) {
			Particle p = pool.pop();
			spawn(p);
			particles.add(p);
		}
	}

	private void spawn(Particle p) {
		p.x = range(startPositionXMin, startPositionXMax);
		p.y = range(startPositionYMin, startPositionYMax);
		p.z = range(startPositionZMin, startPositionZMax);
		p.speedX = range(startSpeedXMin, startSpeedXMax);
		p.speedY = range(startSpeedYMin, startSpeedYMax);
		p.speedZ = range(startSpeedZMin, startSpeedZMax);
		p.floatingSpeedX = vary(floatingSpeedX, floatingSpeedXVariance);
		p.floatingSpeedY = vary(floatingSpeedY, floatingSpeedYVariance);
		// Only Z gets a random start rotation; X and Y always start at 0.
		p.rotationX = 0;
		p.rotationY = 0;
		p.rotationZ = range(startRotationMin, startRotationMax);
		// The angular speed is the set value moved by up to the variance either way, so its sign
		// flips only when the variance is larger than the value.
		p.angularSpeedX = vary(absAngularSpeedX, absAngularSpeedXVariance);
		p.angularSpeedY = vary(absAngularSpeedY, absAngularSpeedYVariance);
		p.angularSpeedZ = vary(absAngularSpeedZ, absAngularSpeedZVariance);
		p.width = vary(particleWidth, particleWidthVariance);
		// With square size the height copies the width, including the width's random variance.
		p.height = particleSquareSize ? p.width : vary(particleHeight, particleHeightVariance);
		p.startScale = vary(startSizeScale, startSizeScaleVariance);
		p.endScale = vary(endSizeScale, endSizeScaleVariance);
		p.baseAlpha = range(startAlphaMin, startAlphaMax);
		// Life is in milliseconds, like age; a variance larger than the lifespan can give zero or
		// less, which updateLook treats as fully ended.
		p.life = vary(lifespan, lifeVariance);
		p.age = 0;
		// Sets scale, colour and alpha now, so a particle emitted this frame has a look before its
		// first update.
		updateLook(p);
	}

	/**
	 * Scale and colour go from their start to their end over the life; alpha fades in after the
	 * start and out before the end.
	 */
	private void updateLook(Particle p) {
		// t is the fraction of life used, capped at 1. A life of zero or less uses t = 1, the end
		// values.
		float t = p.life > 0 ? Math.min(1f, p.age / p.life) : 1f;
		// With no end colour set, the start colour is used at both ends, so colour stays constant
		// over the life.
		GLColor end = endColor != null ? endColor : startColor;
		p.scale = lerp(p.startScale, p.endScale, t);
		p.r = lerp(startColor.r, end.r, t);
		p.g = lerp(startColor.g, end.g, t);
		p.b = lerp(startColor.b, end.b, t);
		float fade = 1f;
		// Fading in: with fadingInTime 200 and age 50, fade is 0.25.
		if (fadingInTime > 0 && p.age < fadingInTime) {
			fade = p.age / fadingInTime;
		}
		float left = p.life - p.age;
		// Fading out takes the smaller of the two fades: life 1000, age 900 and fadingOutTime 200
		// leave 100 ms, so fade is 0.5.
		if (fadingOutTime > 0 && left < fadingOutTime) {
			fade = Math.min(fade, left / fadingOutTime);
		}
		// Multiplies three things: the particle's base alpha scaled from 0..255 down to 0..1, the
		// colour's alpha blended at t, and the fade.
		p.alpha = p.baseAlpha / 255f * lerp(startColor.a, end.a, t) * fade;
	}

	private boolean isOutOfScreen(Particle p) {
		// With no engine context nothing counts as off screen. The edges count as on screen, so x
		// equal to the screen width is still shown.
		return engineContext != null && (p.x < 0 || p.x > engineContext.getScreenWidth()
				|| p.y < 0 || p.y > engineContext.getScreenHeight());
	}

	private float range(float min, float max) {
		// Uniform in [min, max); with min equal to max it always returns min.
		return min + random.nextFloat() * (max - min);
	}

	private float vary(float value, float variance) {
		// Uniform in [value − variance, value + variance); with a variance of 0 it returns the
		// value.
		return value + variance * (random.nextFloat() * 2 - 1);
	}

	private static float lerp(float from, float to, float t) {
		return from + (to - from) * t;
	}
}
