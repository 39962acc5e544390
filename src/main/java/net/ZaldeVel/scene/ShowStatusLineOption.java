package net.ZaldeVel.scene;

/**
 * The HUD option "showStatusLine" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowStatusLineOption extends HudOption<StatusLineListener>
{
	private static ShowStatusLineOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowStatusLineOption getInstance()
	{
		if (instance == null)
			instance = new ShowStatusLineOption();
		return instance;
	}

	private ShowStatusLineOption()
	{
		// The option's name and its first state, off.
		super("showStatusLine", false);
	}

	@Override
	protected void tell(StatusLineListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowStatusLine(state);
	}
}
