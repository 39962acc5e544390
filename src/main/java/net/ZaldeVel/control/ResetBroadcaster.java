/*
 * Keeps one shared list of reset listeners and hands each reset, soft or full, to every listener
 * registered when the broadcast starts.
 */
package net.ZaldeVel.control;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered listeners when the simulation is reset (Engine.reset).
 */
public final class ResetBroadcaster
{
	private static ResetBroadcaster instance;

	private final List<ResetListener> listeners = new ArrayList<ResetListener>();

	public static synchronized ResetBroadcaster getInstance()
	{
		if (instance == null)
			instance = new ResetBroadcaster();
		return instance;
	}

	public synchronized void register(ResetListener listener)
	{
		// A listener registered twice is still told only once.
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public synchronized void unregister(ResetListener listener)
	{
		listeners.remove(listener);
	}

	public void broadcast(boolean soft)
	{
		List<ResetListener> told;
		synchronized (this)
		{
			// Listeners are told from a copy, outside the lock, so one can register or unregister
			// during its reset without disturbing the loop.
			told = new ArrayList<ResetListener>(listeners);
		}
		for (ResetListener listener : told)
			listener.reset(soft);
	}
}
