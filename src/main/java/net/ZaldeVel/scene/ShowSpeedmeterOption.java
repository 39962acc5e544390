package net.ZaldeVel.scene;

/**
 * The HUD option "showSpeedmeter" (off at first). On, the HUD shows the air speed's trend graph.
 */
public final class ShowSpeedmeterOption extends HudOption<SpeedmeterListener>
{
	private static ShowSpeedmeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowSpeedmeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowSpeedmeterOption();
		return instance;
	}

	private ShowSpeedmeterOption()
	{
		// The option's name and its first state, off.
		super("showSpeedmeter", false);
	}

	@Override
	protected void tell(SpeedmeterListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowSpeedmeter(state);
	}
}
