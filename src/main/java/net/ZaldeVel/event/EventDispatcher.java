/*
 * Holds one eagerly made, shared list of state-event listeners; each addListener call appends, so
 * a listener added twice is kept twice.
 */
package net.ZaldeVel.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners to be told of state events.
 */
public final class EventDispatcher
{
	private static final EventDispatcher INSTANCE = new EventDispatcher();

	private final List<EventListener> listeners = new ArrayList<EventListener>();

	private EventDispatcher()
	{
	}

	public static EventDispatcher getInstance()
	{
		return INSTANCE;
	}

	public void addListener(EventListener listener)
	{
		listeners.add(listener);
	}
}
