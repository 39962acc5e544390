package net.ZaldeVel.scene;

/**
 * Told whether the logo is shown on the HUD (LogoDisplay.addListener).
 */
public interface LogoListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowLogo(boolean state);
}
