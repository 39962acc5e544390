package net.ZaldeVel.world.particle;

import java.util.Vector;

import com.jme3.effect.ParticleEmitter;

import net.ZaldeVel.control.Engine;

/**
 * The particle effects of the scene (smoke): their emitters are added here, and the frame loop
 * lets them move while the simulation runs; a pause freezes them.
 */
public final class ParticleSystem
{
	private static ParticleSystem instance;

	/**
	 * Holds only ParticleEmitters; update casts every element to that type.
	 */
	private final Vector emitters = new Vector();

	public static synchronized ParticleSystem getInstance()
	{
		if (instance == null)
			instance = new ParticleSystem();
		return instance;
	}

	public void add(ParticleEmitter emitter)
	{
		emitters.add(emitter);
	}

	public void remove(ParticleEmitter emitter)
	{
		emitters.remove(emitter);
	}

	/**
	 * Once a frame.
	 */
	public void update(long timeNanos)
	{
		// Read once and applied to every emitter each frame, so a pause or a resume also reaches
		// emitters added since the last change.
		boolean running = !Engine.getInstance().isPaused();
		for (Object emitter : emitters)
			((ParticleEmitter) emitter).setEnabled(running);
	}
}
