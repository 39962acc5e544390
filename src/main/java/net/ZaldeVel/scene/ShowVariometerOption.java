package net.ZaldeVel.scene;

/**
 * The HUD option "showVariometer" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowVariometerOption extends HudOption<VariometerListener>
{
	private static ShowVariometerOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowVariometerOption getInstance()
	{
		if (instance == null)
			instance = new ShowVariometerOption();
		return instance;
	}

	private ShowVariometerOption()
	{
		// The option's name and its first state, off.
		super("showVariometer", false);
	}

	@Override
	protected void tell(VariometerListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowVariometer(state);
	}
}
