package net.ZaldeVel.sim.model;

/**
 * Feed-forward of nick, roll (fractions, 0.25 for 25 %) and pitch (percent) for the four idle-up
 * sets, index 0 to 3. set applies them, save also stores them.
 */
public interface TrimSource
{
	float[] getNickFeedForward();

	float[] getRollFeedForward();

	float[] getPitchFeedForward();

	void setFeedForward(float[] nick, float[] roll, float[] pitch);

	/**
	 * Applies the values as setFeedForward does, so callers need not call both.
	 */
	void saveFeedForward(float[] nick, float[] roll, float[] pitch);
}
