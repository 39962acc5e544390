package net.ZaldeVel.scene;

/**
 * Told whether the option ShowSticks4in1Option is on (ShowSticks4in1Option.addListener).
 */
public interface Sticks4in1Listener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowSticks4in1(boolean state);
}
