package net.ZaldeVel.scene;

/**
 * Told whether the option ShowSimpleHudOption is on (ShowSimpleHudOption.addListener).
 */
public interface SimpleHudListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowSimpleHud(boolean state);
}
