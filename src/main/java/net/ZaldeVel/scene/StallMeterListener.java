package net.ZaldeVel.scene;

/**
 * Told whether the option ShowStallMeterOption is on (ShowStallMeterOption.addListener).
 */
public interface StallMeterListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowStallMeter(boolean state);
}
