package net.ZaldeVel.scene;

/**
 * The HUD option "showAltimeter" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowAltimeterOption extends HudOption<AltimeterListener>
{
	private static ShowAltimeterOption instance;

	public static synchronized ShowAltimeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowAltimeterOption();
		return instance;
	}

	private ShowAltimeterOption()
	{
		super("showAltimeter", false);
	}

	@Override
	protected void tell(AltimeterListener listener, boolean state)
	{
		// Told when a listener is added and on each change of the state.
		listener.setShowAltimeter(state);
	}
}
