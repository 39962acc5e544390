package net.ZaldeVel.scene;

/**
 * The HUD option "showGmeter" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowGmeterOption extends HudOption<GmeterListener>
{
	private static ShowGmeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowGmeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowGmeterOption();
		return instance;
	}

	private ShowGmeterOption()
	{
		// The option's name and its first state, off.
		super("showGmeter", false);
	}

	@Override
	protected void tell(GmeterListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowGmeter(state);
	}
}
