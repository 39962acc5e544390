package net.ZaldeVel.world.group;

/**
 * A group of objects that the frame loop updates once a frame (UpdateLoop.addGroup).
 */
public interface ObjectGroup
{
	/**
	 * This is called once a frame; deltaNanos is in nanoseconds.
	 */
	void update(long deltaNanos);
}
