package net.ZaldeVel.scene;

/**
 * The HUD option "showFlightSpeedmeter" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowFlightSpeedmeterOption extends HudOption<FlightSpeedmeterListener>
{
	private static ShowFlightSpeedmeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowFlightSpeedmeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowFlightSpeedmeterOption();
		return instance;
	}

	private ShowFlightSpeedmeterOption()
	{
		// The option's name and its first state, off.
		super("showFlightSpeedmeter", false);
	}

	@Override
	protected void tell(FlightSpeedmeterListener listener, boolean state)
	{
		// Passes the state to one listener; nothing is drawn here.
		listener.setShowFlightSpeedmeter(state);
	}
}
