package net.ZaldeVel.scene;

/**
 * Told whether the option ShowTimerOption is on (ShowTimerOption.addListener).
 */
public interface TimerListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowTimer(boolean state);
}
