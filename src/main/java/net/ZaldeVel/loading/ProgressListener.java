package net.ZaldeVel.loading;

/**
 * Told how far a load has come.
 */
public interface ProgressListener
{
	/**
	 * @param percent the share of the whole load just finished, in percent
	 */
	void addProgress(int percent);
}
