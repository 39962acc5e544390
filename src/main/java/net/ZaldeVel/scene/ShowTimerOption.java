package net.ZaldeVel.scene;

/**
 * The HUD option "showTimer" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class ShowTimerOption extends HudOption<TimerListener>
{
	private static ShowTimerOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowTimerOption getInstance()
	{
		if (instance == null)
			instance = new ShowTimerOption();
		return instance;
	}

	private ShowTimerOption()
	{
		// The option's name and its first state, off.
		super("showTimer", false);
	}

	@Override
	protected void tell(TimerListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowTimer(state);
	}
}
