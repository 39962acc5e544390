package net.ZaldeVel.scene;

/**
 * Told whether the option ShowDetailDisplayOption is on (ShowDetailDisplayOption.addListener).
 */
public interface DetailDisplayListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowDetailDisplay(boolean state);
}
