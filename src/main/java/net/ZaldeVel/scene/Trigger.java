package net.ZaldeVel.scene;

/**
 * Checked by the frame loop once a frame (UpdateLoop.addTrigger) until it fires.
 */
public interface Trigger
{
	/**
	 * @return true when it has fired and is done
	 */
	boolean check(long timeNanos, long deltaNanos);
}
