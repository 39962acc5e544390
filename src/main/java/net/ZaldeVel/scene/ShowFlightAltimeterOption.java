package net.ZaldeVel.scene;

/**
 * The HUD option "showFlightAltimeter" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowFlightAltimeterOption extends HudOption<FlightAltimeterListener>
{
	private static ShowFlightAltimeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowFlightAltimeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowFlightAltimeterOption();
		return instance;
	}

	private ShowFlightAltimeterOption()
	{
		// The option's name and its first state, off.
		super("showFlightAltimeter", false);
	}

	@Override
	protected void tell(FlightAltimeterListener listener, boolean state)
	{
		// Passes the state to one listener; nothing is drawn here.
		listener.setShowFlightAltimeter(state);
	}
}
