package net.ZaldeVel.scene;

/**
 * The HUD option "showSideMeter" (on at first). On, the HUD shows the turn indicator.
 */
public final class ShowSideMeterOption extends HudOption<SideMeterListener>
{
	private static ShowSideMeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowSideMeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowSideMeterOption();
		return instance;
	}

	private ShowSideMeterOption()
	{
		// The option's name and its first state, on.
		super("showSideMeter", true);
	}

	@Override
	protected void tell(SideMeterListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowSideMeter(state);
	}
}
