package net.ZaldeVel.scene;

/**
 * Told whether the option ShowWindMeterOption is on (ShowWindMeterOption.addListener).
 */
public interface WindMeterListener
{
	void setShowWindMeter(boolean state);
}
