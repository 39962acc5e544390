package net.ZaldeVel.settings;

/**
 * The HUD's lightness (an index into the settings dialog's list, 0 to 3), whether hints are shown
 * and the stick sensitivity. Kept in hud.properties in the config folder.
 */
public final class HudSettings
{
	private static HudSettings instance;

	/**
	 * Read once when the instance is made.
	 */
	private final PropertiesFile values = new PropertiesFile("hud.properties");

	public static synchronized HudSettings getInstance()
	{
		if (instance == null)
			instance = new HudSettings();
		return instance;
	}

	/**
	 * The default 1 also chooses theme 1 through getTheme.
	 */
	public int getHudLightness() { return values.getInt("hudLightness", 1); }
	public boolean isShowHints() { return values.getBoolean("showHints", true); }

	public void setHudLightness(int hudLightness)
	{
		values.set("hudLightness", hudLightness);
		values.store();
	}

	public void setShowHints(boolean showHints)
	{
		values.set("showHints", showHints);
		values.store();
	}

	/**
	 * How strongly the sticks move the aircraft: 1 as they are.
	 */
	public float getSensitivity() { return values.getFloat("sensitivity", 1); }

	/**
	 * The HUD's theme, which its lightness chooses: the horizon pictures horiz<theme>.png and
	 * horizLine<theme>.png.
	 */
	public int getTheme() { return getHudLightness(); }

	/**
	 * Whether the HUD option of the key is on (scene.HudOption).
	 */
	public boolean isShown(String option, boolean byDefault) { return values.getBoolean(option, byDefault); }

	/**
	 * The option name is the key itself, so an option called "hudLightness", "showHints" or
	 * "sensitivity" would overwrite that setting.
	 */
	public void setShown(String option, boolean shown)
	{
		values.set(option, shown);
		values.store();
	}
}
