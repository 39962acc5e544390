package net.ZaldeVel.scene;

/**
 * The HUD option "showFlightMode" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowFlightModeOption extends HudOption<FlightModeListener>
{
	private static ShowFlightModeOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowFlightModeOption getInstance()
	{
		if (instance == null)
			instance = new ShowFlightModeOption();
		return instance;
	}

	private ShowFlightModeOption()
	{
		// The option's name and its first state, off.
		super("showFlightMode", false);
	}

	@Override
	protected void tell(FlightModeListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowFlightMode(state);
	}
}
