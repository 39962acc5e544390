package net.ZaldeVel.scene;

/**
 * The HUD option "showWindMeter" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowWindMeterOption extends HudOption<WindMeterListener>
{
	private static ShowWindMeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowWindMeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowWindMeterOption();
		return instance;
	}

	private ShowWindMeterOption()
	{
		// The option's name and its first state, off.
		super("showWindMeter", false);
	}

	@Override
	protected void tell(WindMeterListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowWindMeter(state);
	}
}
