package net.ZaldeVel.sound;

/**
 * An aircraft that vibrates: what the shake effect follows (ShakeController).
 */
public interface Plane
{
	/**
	 * 0 at rest to 1 at the strongest.
	 */
	float getVibration();
}
