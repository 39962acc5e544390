/*
 * Called by StateManager with the new AppState after each real change.
 */
package net.ZaldeVel.state;

public interface StateListener
{
	void stateChanged(AppState state);
}
