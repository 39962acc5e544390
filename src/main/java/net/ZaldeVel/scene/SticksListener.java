package net.ZaldeVel.scene;

/**
 * Told whether the option ShowSticksOption is on (ShowSticksOption.addListener).
 */
public interface SticksListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowSticks(boolean state);
}
