/*
 * Runs a snow ParticleEffect on a 100 by 100 engine context and checks emission, motion, colour,
 * lifespan, commands and culling. particles is the emitter's own list, so each assertion reads its
 * state after the last draw. frame sleeps before drawing, so that draw sees that many more
 * milliseconds elapsed.
 */
package com.solvodor.particle.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.solvodor.particle.EngineContext;
import com.solvodor.particle.config.view.emitter.ParticleEmitter;
import com.solvodor.particle.config.view.emitter.ParticleEmitter.Particle;
import theme_engine.script.CommandParser.ParameterObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParticleEffectTest {
	private ParticleEffect effect;
	private List<Particle> particles;

	@Before
	public void setUp() {
		effect = new ParticleEffect(new EngineContext(RuntimeEnvironment.getApplication(), 100, 100), "snow", 0);
		particles = ((ParticleEmitter) effect.view).getParticles();
	}

	/**
	 * Takes names and values in alternating pairs; an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, String> map(String... keyValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private static ParameterObject parameter(float number, boolean flag) {
		ParameterObject parameter = new ParameterObject();
		parameter.mFValue = number;
		parameter.mBValue = flag;
		return parameter;
	}

	private void frame(long millis) {
		SystemClock.sleep(millis);
		effect.draw();
	}

	@Test
	public void particlesStartAtThePointMoveAndDie() {
		ParticleEffect.fromMap(map(ParticleEffect.EMITTER_COUNT, "5", ParticleEffect.PARTICLES_MAX, "3",
				ParticleEffect.GENERATOR_INTERVAL, "10000", ParticleEffect.PARTICLE_LIFESPAN, "1000",
				ParticleEffect.PARTICLE_START_SPEED_X_MIN, "100", ParticleEffect.PARTICLE_START_SPEED_X_MAX, "100",
				ParticleEffect.PARTICLE_GRAVITY_Y, "200", ParticleEffect.PARTICLE_START_COLOR, "#FF0000",
				ParticleEffect.PARTICLE_END_COLOR, "#0000FF"), effect);
		effect.init();
		effect.startEmitter(50, 60);
		frame(0);
		assertEquals(3, particles.size());
		assertEquals(50f, particles.get(0).x, 0.001f);
		assertEquals(60f, particles.get(0).y, 0.001f);

		frame(100);
		Particle particle = particles.get(2);
		// After 100 ms, x = 50 + 100 × 0.1 = 60 and y = 60 + 200 × 0.1 × 0.1 = 62; a tenth of the
		// lifespan has passed, so the colour is a tenth of the way from red to blue, with r 0.9
		// and b 0.1.
		assertEquals(60f, particle.x, 0.001f);
		assertEquals(62f, particle.y, 0.001f);
		assertEquals(0.9f, particle.r, 0.001f);
		assertEquals(0.1f, particle.b, 0.001f);

		frame(900);
		// At 1000 ms every particle reaches its lifespan, and the 10000 ms interval has produced
		// no new ones.
		assertEquals(0, particles.size());
	}

	@Test
	public void commandsTruncateIntegersAndIgnoreUnknownNames() {
		effect.init();
		// 2.9 truncates to 2, and the unknown command name changes nothing.
		effect.execute(ParticleEffect.SET_PARTICLES_MAX, parameter(2.9f, false));
		effect.execute("setParticleNothing", parameter(7, true));
		effect.apply();
		effect.startBoosting();
		assertEquals(2, particles.size());

		ParticleEffect.fromMap(map("particleFloatingSpeedXVariance", "5"), effect);
		effect.killAllParticleItems(false);
		effect.startBoosting();
		float spread = Math.abs(particles.get(0).floatingSpeedX) + Math.abs(particles.get(1).floatingSpeedX);
		// Each floating speed lies within ±5, so the two absolute values sum to at most 10; the
		// test also expects them not both to be zero.
		assertTrue(spread > 0 && spread <= 10);

		effect.execute(BaseEffect.SET_VISIBLE, parameter(0, false));
		frame(5000);
		// While hidden by SET_VISIBLE, 5 seconds of drawing neither ages nor removes the
		// particles.
		assertEquals(2, particles.size());
	}

	@Test
	public void unparsableColourThrowsBeforeApply() {
		effect.init();
		ParticleEffect.fromMap(map(ParticleEffect.PARTICLES_MAX, "3"), effect);
		try {
			ParticleEffect.fromMap(map(ParticleEffect.PARTICLES_MAX, "5",
					ParticleEffect.PARTICLE_START_COLOR, "not a colour"), effect);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		effect.startBoosting();
		assertEquals(3, particles.size());
	}

	@Test
	public void boostingFillsKillingStopsAndScreenCulls() {
		ParticleEffect.fromMap(map(ParticleEffect.PARTICLES_MAX, "4", ParticleEffect.EMITTER_COUNT, "1",
				ParticleEffect.GENERATOR_INTERVAL, "10", ParticleEffect.PARTICLE_START_SPEED_X_MIN, "1000",
				ParticleEffect.PARTICLE_START_SPEED_X_MAX, "1000"), effect);
		effect.init();
		effect.startEmitter(50, 50);
		effect.startBoosting();
		assertEquals(4, particles.size());
		frame(0);
		frame(100);
		// 100 ms at 1000 px/s moves the first particle from 50 to 150.
		assertEquals(150f, particles.get(0).x, 0.001f);

		effect.execute(ParticleEffect.SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN, parameter(0, true));
		frame(10);
		// With culling on, the four particles at x 150 or beyond are outside the 100-wide screen
		// and go; the one left is new, generated at x 50 within the 10 ms interval.
		assertEquals(1, particles.size());
		assertEquals(50f, particles.get(0).x, 0.001f);

		effect.killAllParticleItems(true);
		frame(100);
		// Killing with true also stops generation, so 100 ms later the list is still empty.
		assertEquals(0, particles.size());
	}
}
