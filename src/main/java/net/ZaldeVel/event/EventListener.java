package net.ZaldeVel.event;

/**
 * Told of the events of the EventDispatcher it is registered with.
 */
public interface EventListener
{
	/**
	 * Gets one event per call.
	 */
	void onEvent(Event evt);
}
