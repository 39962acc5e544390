package net.ZaldeVel.scene;

/**
 * The HUD option "showStallMeter" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowStallMeterOption extends HudOption<StallMeterListener>
{
	private static ShowStallMeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowStallMeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowStallMeterOption();
		return instance;
	}

	private ShowStallMeterOption()
	{
		// The option's name and its first state, off.
		super("showStallMeter", false);
	}

	@Override
	protected void tell(StallMeterListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowStallMeter(state);
	}
}
