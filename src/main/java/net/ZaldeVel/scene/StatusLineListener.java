package net.ZaldeVel.scene;

/**
 * Told whether the option ShowStatusLineOption is on (ShowStatusLineOption.addListener).
 */
public interface StatusLineListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowStatusLine(boolean state);
}
