package net.ZaldeVel.world.update;

import java.util.Random;

/**
 * The wind, as a WindMessage carries it: a continuous wind (m/s, from the direction in degrees)
 * and a turbulent part of the given amplitude that changes its strength and its direction with
 * their time constants (s). The frame loop updates it every 5 ms.
 */
public final class Weather
{
	/**
	 * The step length in seconds. It is also the lowest time constant, so the factors STEP /
	 * timeConstant in update never exceed 1.
	 */
	private static final float STEP = 0.005f;

	private static Weather instance;

	private final Random random = new Random();

	private float continuousVelocity, continuousDirection, turbulentAmplitude;

	private float timeConstantAmplitude = 1, timeConstantAngular = 1;

	private float gust, gustDirection;

	private float windX, windZ;

	public static synchronized Weather getInstance()
	{
		if (instance == null)
			instance = new Weather();
		return instance;
	}

	public void setWind(float continuousVelocity, float continuousDirection, float turbulentAmplitude,
			float timeConstantAmplitude, float timeConstantAngular)
	{
		this.continuousVelocity = continuousVelocity;
		this.continuousDirection = continuousDirection;
		this.turbulentAmplitude = turbulentAmplitude;
		// Clamped to one step, because a zero or smaller constant would divide by zero or
		// overshoot in update.
		this.timeConstantAmplitude = Math.max(timeConstantAmplitude, STEP);
		this.timeConstantAngular = Math.max(timeConstantAngular, STEP);
	}

	/**
	 * One step of 5 ms.
	 * @param turbulent whether the turbulent part moves on
	 */
	public void update(boolean turbulent)
	{
		if (turbulent)
		{
			// A first-order lag towards a Gaussian target. With a 1 s constant each step covers
			// 0.5% of the gap. With 0.005 s it jumps straight to the target, so an amplitude of 0
			// clears the gust in one step.
			gust += (turbulentAmplitude * (float) random.nextGaussian() - gust) * STEP / timeConstantAmplitude;
			// A random walk that nothing pulls back, and the amplitude does not scale it, so the
			// direction drifts even with an amplitude of 0.
			gustDirection += (float) random.nextGaussian() * STEP / timeConstantAngular;
		}
		// The message gives degrees; the walk adds radians.
		float direction = (float) Math.toRadians(continuousDirection) + gustDirection;
		float velocity = continuousVelocity + gust;
		// Blowing from the direction: towards the opposite one
		windX = -velocity * (float) Math.sin(direction);
		// Example: velocity 5 from 90 degrees gives windX = -5 and windZ of about 0.
		windZ = -velocity * (float) Math.cos(direction);
	}

	/**
	 * The wind's velocity over the ground, m/s.
	 */
	public float getWindX()
	{
		return windX;
	}

	public float getWindZ()
	{
		return windZ;
	}
}
