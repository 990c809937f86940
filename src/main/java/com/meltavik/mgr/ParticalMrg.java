/*
 * Holds one star particle effect, loaded from gfx/particle, as a singleton. installParticle must
 * run before getInstance, which otherwise throws. startParticle moves the effect and restarts its
 * first emitter, and draw advances it by the frame's delta time.
 */
package com.meltavik.mgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ParticalMrg {
	private static ParticalMrg instance;

	public static void installParticle() {
		instance = new ParticalMrg();
	}

	public static ParticalMrg getInstance() {
		if (instance == null) {
			throw new RuntimeException("New install Particle");
		}
		return instance;
	}

	private ParticleEffect effect;
	public ParticalMrg(){
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("gfx/particle/stars.p"),
				Gdx.files.internal("gfx/particle"));

	}

	public void startParticle(float x, float y){
		effect.setPosition(x, y);
		effect.getEmitters().get(0).start();
	}
	public void draw(SpriteBatch batch){
		effect.draw(batch, Gdx.graphics.getDeltaTime());
	}
}
