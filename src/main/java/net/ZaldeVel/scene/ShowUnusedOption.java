package net.ZaldeVel.scene;

/**
 * The HUD option "showUnused" (off at first), which only a menu item that is never built switches:
 * it has no element and no listener, its state is kept.
 */
public final class ShowUnusedOption extends HudOption<Object>
{
	private static ShowUnusedOption instance;

	public static synchronized ShowUnusedOption getInstance()
	{
		// Made on first use; synchronized, so concurrent callers share one instance.
		if (instance == null)
			instance = new ShowUnusedOption();
		return instance;
	}

	private ShowUnusedOption()
	{
		super("showUnused", false);
	}

	/**
	 * Nothing to tell: a plain Object listener has no setter to call.
	 */
	@Override
	protected void tell(Object listener, boolean state)
	{
	}
}
