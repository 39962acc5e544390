package net.ZaldeVel.scene;

/**
 * Updated by the frame loop once a frame, also while the simulation is paused
 * (UpdateLoop.addListener).
 */
public abstract class Tickable
{
	/**
	 * Runs every frame, paused or not, so an implementation checks for pause itself and keeps the
	 * work short.
	 */
	public abstract void update(long timeNanos, long deltaNanos);
}
