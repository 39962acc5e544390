package net.ZaldeVel.scene;

/**
 * The name of the controller flown with, which the head-up display can show; the controller
 * manager sets it when it switches to another controller.
 */
public final class ControllerNameOption
{
	private static ControllerNameOption instance;

	private String controllerName = "";

	public static synchronized ControllerNameOption getInstance()
	{
		if (instance == null)
			instance = new ControllerNameOption();
		return instance;
	}

	public void setControllerName(String name)
	{
		controllerName = name;
	}

	public String getControllerName()
	{
		return controllerName;
	}
}
