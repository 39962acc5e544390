package net.ZaldeVel.scene;

/**
 * Told whether the option MenuHudAfterglowOption is on (MenuHudAfterglowOption.addListener).
 */
public interface MenuHudAfterglowListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setMenuHudAfterglow(boolean state);
}
