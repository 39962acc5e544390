package net.ZaldeVel.scene;

/**
 * The HUD option "showDetailDisplay" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowDetailDisplayOption extends HudOption<DetailDisplayListener>
{
	/**
	 * One instance per option, so every listener shares the same state.
	 */
	private static ShowDetailDisplayOption instance;

	/**
	 * Made on first use; synchronized, so threads asking at once still get the one instance.
	 */
	public static synchronized ShowDetailDisplayOption getInstance()
	{
		if (instance == null)
			instance = new ShowDetailDisplayOption();
		return instance;
	}

	private ShowDetailDisplayOption()
	{
		// The option's name and its first state, off.
		super("showDetailDisplay", false);
	}

	@Override
	protected void tell(DetailDisplayListener listener, boolean state)
	{
		// Passes the state to one listener; the listener decides what it shows.
		listener.setShowDetailDisplay(state);
	}
}
