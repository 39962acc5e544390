package net.ZaldeVel.scene;

/**
 * The HUD option "showSlipMeter" (on at first). On, the HUD shows the slip indicator.
 */
public final class ShowSlipMeterOption extends HudOption<SlipMeterListener>
{
	private static ShowSlipMeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowSlipMeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowSlipMeterOption();
		return instance;
	}

	private ShowSlipMeterOption()
	{
		// The option's name and its first state, on.
		super("showSlipMeter", true);
	}

	@Override
	protected void tell(SlipMeterListener listener, boolean state)
	{
		listener.setShowSlipMeter(state);
	}

	/**
	 * Shows the slip indicator (the training menu, before a lesson).
	 */
	public static void show()
	{
		// Turns the option on whatever the user had chosen, so the lesson starts with the
		// indicator.
		getInstance().enable();
	}
}
