package net.ZaldeVel.scene;

/**
 * Told whether the option MenuHudHeightOption is on (MenuHudHeightOption.addListener).
 */
public interface MenuHudHeightListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setMenuHudHeight(boolean state);
}
