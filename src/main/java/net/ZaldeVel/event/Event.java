package net.ZaldeVel.event;

/**
 * A change of the program's state, told to the EventDispatcher's listeners.
 */
public class Event
{
}
