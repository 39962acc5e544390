package net.ZaldeVel.scene;

/**
 * The HUD option "showFlaps" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowFlapsOption extends HudOption<FlapsListener>
{
	/**
	 * One instance per option, so every listener shares the same state.
	 */
	private static ShowFlapsOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowFlapsOption getInstance()
	{
		if (instance == null)
			instance = new ShowFlapsOption();
		return instance;
	}

	private ShowFlapsOption()
	{
		// The option's name and its first state, off.
		super("showFlaps", false);
	}

	@Override
	protected void tell(FlapsListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowFlaps(state);
	}
}
