package net.ZaldeVel.scene;

/**
 * Told whether the option ShowSideMeterOption is on (ShowSideMeterOption.addListener).
 */
public interface SideMeterListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowSideMeter(boolean state);
}
