package net.ZaldeVel.settings;

/**
 * The head-up display's settings, kept in hud.properties in the config folder.
 */
public final class HudSettings
{
	private static HudSettings instance;

	private final PropertiesFile values = new PropertiesFile("hud.properties");

	public static synchronized HudSettings getInstance()
	{
		if (instance == null)
			instance = new HudSettings();
		return instance;
	}

	/**
	 * How strongly the sticks move the aircraft: 1 as they are.
	 */
	public float getSensitivity() { return values.getFloat("sensitivity", 1); }
}
