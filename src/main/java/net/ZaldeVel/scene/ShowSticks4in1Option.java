package net.ZaldeVel.scene;

/**
 * The HUD option "showSticks4in1" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowSticks4in1Option extends HudOption<Sticks4in1Listener>
{
	private static ShowSticks4in1Option instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowSticks4in1Option getInstance()
	{
		if (instance == null)
			instance = new ShowSticks4in1Option();
		return instance;
	}

	private ShowSticks4in1Option()
	{
		// The option's name and its first state, off.
		super("showSticks4in1", false);
	}

	@Override
	protected void tell(Sticks4in1Listener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowSticks4in1(state);
	}
}
