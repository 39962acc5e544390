package net.ZaldeVel.scene;

/**
 * Told whether the option ShowGmeterOption is on (ShowGmeterOption.addListener).
 */
public interface GmeterListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowGmeter(boolean state);
}
