package net.ZaldeVel.scene;

/**
 * Told whether the option ShowKeyboardDefinitionsOption is on (ShowKeyboardDefinitionsOption.addListener).
 */
public interface KeyboardDefinitionsListener
{
	/**
	 * Called with the state when the listener is added, then on each change.
	 */
	void setShowKeyboardDefinitions(boolean state);
}
