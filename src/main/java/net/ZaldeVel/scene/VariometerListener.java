package net.ZaldeVel.scene;

/**
 * Told whether the option ShowVariometerOption is on (ShowVariometerOption.addListener).
 */
public interface VariometerListener
{
	/**
	 * The state is true while the option is on.
	 */
	void setShowVariometer(boolean state);
}
