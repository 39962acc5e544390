package net.ZaldeVel.scene;

/**
 * The HUD option "showSimpleHud" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowSimpleHudOption extends HudOption<SimpleHudListener>
{
	private static ShowSimpleHudOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowSimpleHudOption getInstance()
	{
		if (instance == null)
			instance = new ShowSimpleHudOption();
		return instance;
	}

	private ShowSimpleHudOption()
	{
		// The option's name and its first state, off.
		super("showSimpleHud", false);
	}

	@Override
	protected void tell(SimpleHudListener listener, boolean state)
	{
		// Passes the state to one listener; nothing is drawn here.
		listener.setShowSimpleHud(state);
	}
}
