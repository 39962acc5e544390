package net.ZaldeVel.scene;

/**
 * Told whether the option ShowFlightSpeedmeterOption is on (ShowFlightSpeedmeterOption.addListener).
 */
public interface FlightSpeedmeterListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowFlightSpeedmeter(boolean state);
}
