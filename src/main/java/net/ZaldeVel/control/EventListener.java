package net.ZaldeVel.control;

import net.ZaldeVel.model.AircraftModel;

/**
 * Told of an event about an aircraft, by its code.
 */
public interface EventListener
{
	/**
	 * Receives the aircraft that the event concerns and the event's code.
	 */
	void handleEvent(AircraftModel event, int code);
}
