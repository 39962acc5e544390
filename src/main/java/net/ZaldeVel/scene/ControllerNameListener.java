package net.ZaldeVel.scene;

/**
 * Told whether the option ControllerNameOption is on (ControllerNameOption.addListener).
 */
public interface ControllerNameListener
{
	/**
	 * Called with the state when the listener is added, on each change, and again when the
	 * controller's name changes.
	 */
	void setShowControllerName(boolean state);
}
