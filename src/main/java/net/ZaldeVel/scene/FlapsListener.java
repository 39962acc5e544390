package net.ZaldeVel.scene;

/**
 * Told whether the option ShowFlapsOption is on (ShowFlapsOption.addListener).
 */
public interface FlapsListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowFlaps(boolean state);
}
