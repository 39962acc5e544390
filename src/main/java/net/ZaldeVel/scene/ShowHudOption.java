package net.ZaldeVel.scene;

/**
 * The HUD option "showHud" (on at first). On, the HUD shows the HUD display.
 */
public final class ShowHudOption extends HudOption<HudListener>
{
	private static ShowHudOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowHudOption getInstance()
	{
		if (instance == null)
			instance = new ShowHudOption();
		return instance;
	}

	private ShowHudOption()
	{
		// The option's name and its first state, on.
		super("showHud", true);
	}

	@Override
	protected void tell(HudListener listener, boolean state)
	{
		listener.setShowHud(state);
	}
}
