package net.ZaldeVel.scene;

/**
 * Told whether the option ShowFlightModeOption is on (ShowFlightModeOption.addListener).
 */
public interface FlightModeListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowFlightMode(boolean state);
}
