package net.ZaldeVel.scene;

/**
 * The HUD option "showLogo" (off at first), switched by the view menu. On, the HUD shows the logo
 * in its top right corner.
 */
public final class LogoDisplay extends HudOption<LogoListener>
{
	private static LogoDisplay instance;

	public static synchronized LogoDisplay getInstance()
	{
		if (instance == null)
			instance = new LogoDisplay();
		return instance;
	}

	private LogoDisplay()
	{
		super("showLogo", false);
	}

	@Override
	protected void tell(LogoListener listener, boolean state)
	{
		listener.setShowLogo(state);
	}

	/**
	 * Works like enable(): the state is saved and told only if it was off.
	 */
	public void showLogo()
	{
		enable();
	}

	/**
	 * Works like disable(): the state is saved and told only if it was on.
	 */
	public void hideLogo()
	{
		disable();
	}
}
