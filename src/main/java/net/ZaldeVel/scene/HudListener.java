package net.ZaldeVel.scene;

/**
 * Told whether the option ShowHudOption is on (ShowHudOption.addListener).
 */
public interface HudListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowHud(boolean state);
}
