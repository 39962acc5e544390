package net.ZaldeVel.scene;

/**
 * Told whether the option ShowFlightAltimeterOption is on (ShowFlightAltimeterOption.addListener).
 */
public interface FlightAltimeterListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowFlightAltimeter(boolean state);
}
