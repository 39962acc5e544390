package net.ZaldeVel.scene;

/**
 * Told whether the option ShowSpeedmeterOption is on (ShowSpeedmeterOption.addListener).
 */
public interface SpeedmeterListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowSpeedmeter(boolean state);
}
