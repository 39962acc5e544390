package net.ZaldeVel.control;

/**
 * Told by ResetBroadcaster when the simulation is reset.
 */
public interface ResetListener
{
	/**
	 * @param soft whether only a part of the simulation is reset; Engine.reset, the full reset,
	 *        gives false
	 */
	void reset(boolean soft);
}
