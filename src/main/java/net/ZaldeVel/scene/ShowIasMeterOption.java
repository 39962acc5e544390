package net.ZaldeVel.scene;

/**
 * The HUD option "showIasMeter" (on at first). On, the HUD shows the air speed gauge.
 */
public final class ShowIasMeterOption extends HudOption<IasMeterListener>
{
	private static ShowIasMeterOption instance;

	/**
	 * Made on first use; synchronized, so concurrent callers share one instance.
	 */
	public static synchronized ShowIasMeterOption getInstance()
	{
		if (instance == null)
			instance = new ShowIasMeterOption();
		return instance;
	}

	private ShowIasMeterOption()
	{
		// The option's name and its first state, on.
		super("showIasMeter", true);
	}

	@Override
	protected void tell(IasMeterListener listener, boolean state)
	{
		// Passes the state to one listener.
		listener.setShowIasMeter(state);
	}
}
