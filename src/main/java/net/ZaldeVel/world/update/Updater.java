package net.ZaldeVel.world.update;

/**
 * Stepped by the frame loop on each tick of 1 ms and finished once a frame after the ticks
 * (UpdateLoop.addUpdater).
 */
public interface Updater
{
	/**
	 * May run several times before one finish: once per 1 ms tick of the frame.
	 */
	void step();

	void finish();
}
