package net.ZaldeVel.scene;

/**
 * Told whether the option ShowSlipMeterOption is on (ShowSlipMeterOption.addListener).
 */
public interface SlipMeterListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowSlipMeter(boolean state);
}
