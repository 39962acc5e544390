package net.ZaldeVel.scene;

/**
 * A trigger of the frame loop (UpdateLoop.addTrigger) that lives for the given number of frames:
 * each frame it counts counter down and asks check(), and it is done once counter is down to 0 and
 * check() agrees.
 */
public abstract class DelayedCheck implements Trigger
{
	protected int counter;

	public DelayedCheck(int frames)
	{
		counter = frames;
	}

	@Override
	public final boolean check(long timeNanos, long deltaNanos)
	{
		counter--;
		// counter drops every frame, even while check() says no. DelayedCheck(3) ends on the third
		// frame at the earliest.
		return check() && counter <= 0;
	}

	/**
	 * @return true when it may end
	 */
	public abstract boolean check();
}
