package net.ZaldeVel.tutorial;

/**
 * The guided flying lessons. None is there yet, so a reset (UpdateLoop.requestReset) has nothing to
 * start again.
 */
public final class Tutorial
{
	private static Tutorial instance;

	public static synchronized Tutorial getInstance()
	{
		if (instance == null)
			instance = new Tutorial();
		return instance;
	}

	public void reset()
	{
	}

	private boolean rescueActive;

	/**
	 * Whether rescue mode is on.
	 */
	public boolean isRescueActive()
	{
		return rescueActive;
	}

	public void setRescueActive(boolean active)
	{
		rescueActive = active;
	}
}
