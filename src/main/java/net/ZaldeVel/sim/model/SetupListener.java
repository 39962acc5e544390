package net.ZaldeVel.sim.model;

/**
 * Keeper of the aircraft's setup: saveSetup stores the curves it was sent.
 */
public interface SetupListener
{
	/**
	 * Sending curves does not store them; only this call does.
	 */
	void saveSetup();
}
