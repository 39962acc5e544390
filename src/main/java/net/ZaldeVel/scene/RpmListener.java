package net.ZaldeVel.scene;

/**
 * Told whether the option ShowRpmOption is on (ShowRpmOption.addListener).
 */
public interface RpmListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowRpm(boolean state);
}
