package net.ZaldeVel.scene;

/**
 * Told whether the option ShowAltimeterOption is on (ShowAltimeterOption.addListener).
 */
public interface AltimeterListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowAltimeter(boolean state);
}
