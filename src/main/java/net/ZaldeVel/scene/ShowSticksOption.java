package net.ZaldeVel.scene;

/**
 * The HUD option "showSticks" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowSticksOption extends HudOption<SticksListener>
{
	private static ShowSticksOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowSticksOption getInstance()
	{
		if (instance == null)
			instance = new ShowSticksOption();
		return instance;
	}

	private ShowSticksOption()
	{
		// The option's name and its first state, off.
		super("showSticks", false);
	}

	@Override
	protected void tell(SticksListener listener, boolean state)
	{
		listener.setShowSticks(state);
	}
}
