package net.ZaldeVel.scene;

/**
 * The HUD option "showRpm" (on at first). On, the HUD shows the rotor speed.
 */
public final class ShowRpmOption extends HudOption<RpmListener>
{
	private static ShowRpmOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowRpmOption getInstance()
	{
		if (instance == null)
			instance = new ShowRpmOption();
		return instance;
	}

	private ShowRpmOption()
	{
		// The option's name and its first state, on.
		super("showRpm", true);
	}

	@Override
	protected void tell(RpmListener listener, boolean state)
	{
		listener.setShowRpm(state);
	}
}
