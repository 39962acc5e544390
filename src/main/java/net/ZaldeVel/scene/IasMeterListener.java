package net.ZaldeVel.scene;

/**
 * Told whether the option ShowIasMeterOption is on (ShowIasMeterOption.addListener).
 */
public interface IasMeterListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowIasMeter(boolean state);
}
