package net.ZaldeVel.scene;

/**
 * Adds itself to the frame loop when made (UpdateLoop.addTimer) and ticks each time the interval of
 * frame time has passed, until tick returns true; a timer that does not repeat is done after its
 * first tick.
 */
public abstract class Timer
{
	private final long intervalNanos;

	private final boolean repeating;

	private long elapsedNanos;

	public Timer(float seconds, boolean repeating)
	{
		// Truncated to whole nanoseconds: 0.5 s gives 500000000. An interval of zero or less ticks
		// every frame.
		intervalNanos = (long) (seconds * 1e9);
		this.repeating = repeating;
		// Registers from the constructor, before any subclass constructor has set its fields.
		UpdateLoop.getInstance().addTimer(this);
	}

	/**
	 * @return true when the timer is done
	 */
	public final boolean elapse(long deltaNanos)
	{
		elapsedNanos += deltaNanos;
		if (elapsedNanos < intervalNanos)
			return false;
		// Hands tick the whole elapsed time, not the interval; any overshoot is dropped rather
		// than carried into the next interval.
		long nanos = elapsedNanos;
		elapsedNanos = 0;
		// A timer that does not repeat ends even when tick returns false.
		return tick(nanos) || !repeating;
	}

	/**
	 * @param nanos the time since the last tick
	 * @return true to end the timer
	 */
	public abstract boolean tick(long nanos);
}
