/*
 * Holds the client's AppState, starting at OFFLINE, in one lazily created instance, and calls
 * every listener whenever it changes.
 */
package net.ZaldeVel.state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the client's AppState and tells the listeners when it changes.
 */
public final class StateManager
{
	private static StateManager instance;

	/**
	 * A copy-on-write list lets listeners be added while setState is looping over them.
	 */
	private final List<StateListener> listeners = new CopyOnWriteArrayList<>();

	private volatile AppState state = AppState.OFFLINE;

	public static synchronized StateManager getInstance()
	{
		if (instance == null)
			instance = new StateManager();
		return instance;
	}

	public void addListener(StateListener listener)
	{
		listeners.add(listener);
	}

	public AppState getState()
	{
		return state;
	}

	public void setState(AppState state)
	{
		// Setting the current state again returns here, so listeners hear only real changes.
		if (this.state == state)
			return;
		this.state = state;
		for (StateListener l : listeners)
			l.stateChanged(state);
	}
}
