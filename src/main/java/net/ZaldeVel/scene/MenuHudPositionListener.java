package net.ZaldeVel.scene;

/**
 * Told whether the option MenuHudPositionOption is on (MenuHudPositionOption.addListener).
 */
public interface MenuHudPositionListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setMenuHudPosition(boolean state);
}
