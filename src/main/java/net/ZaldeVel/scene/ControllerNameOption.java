package net.ZaldeVel.scene;

/**
 * The HUD option "showControllerName" (off at first). On, the HUD shows the controller's name.
 */
public final class ControllerNameOption extends HudOption<ControllerNameListener>
{
	private static ControllerNameOption instance;

	public static synchronized ControllerNameOption getInstance()
	{
		if (instance == null)
			instance = new ControllerNameOption();
		return instance;
	}

	private ControllerNameOption()
	{
		super("showControllerName", false);
	}

	@Override
	protected void tell(ControllerNameListener listener, boolean state)
	{
		listener.setShowControllerName(state);
	}

	/**
	 * Empty until a name is set.
	 */
	private String controllerName = "";

	/**
	 * The name of the controller flown with, which the HUD shows while the option is on.
	 */
	public void setControllerName(String name)
	{
		controllerName = name;
		// Every listener is told the state again, even when it is unchanged, so the HUD picks up
		// the new name.
		tellAll();
	}

	public String getControllerName()
	{
		return controllerName;
	}
}
