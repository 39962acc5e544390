package net.ZaldeVel.sky;

/**
 * The scene's clock: the time the frame loop has run.
 */
public final class Clock
{
	private static Clock instance;

	private long nanos;

	public static synchronized Clock getInstance()
	{
		if (instance == null)
			instance = new Clock();
		return instance;
	}

	public void advance(long deltaNanos)
	{
		nanos += deltaNanos;
	}

	public float getSeconds()
	{
		// Nanoseconds to seconds in float: 1,500,000,000 gives 1.5. Resolution coarsens as time
		// grows.
		return nanos * 1e-9f;
	}
}
