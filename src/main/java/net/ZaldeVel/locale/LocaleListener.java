package net.ZaldeVel.locale;

/**
 * Registered with LocaleManager, told to set its texts again when the language changes.
 */
public interface LocaleListener
{
	/**
	 * Called on every setLanguage, even when the language set is the current one.
	 */
	void fillMenuItems();
}
