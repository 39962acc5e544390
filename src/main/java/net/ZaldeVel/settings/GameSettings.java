package net.ZaldeVel.settings;

/**
 * The client's graphics and game settings. Kept in game.properties in the config folder; the
 * anisotropic filter is stored as the index of the settings dialog's list (0 none, 1 x2 up to 4 x16).
 */
public final class GameSettings
{
	private static GameSettings instance;

	private final PropertiesFile values = new PropertiesFile("game.properties");

	public static synchronized GameSettings getInstance()
	{
		if (instance == null)
			instance = new GameSettings();
		return instance;
	}

	/**
	 * The anisotropic filter level for textures: 0 for none, else 2, 4, 8 or 16.
	 */
	public int getAnisotropy()
	{
		int index = values.getInt("anisotropy", 0);
		return index == 0 ? 0 : 1 << index;
	}

	/**
	 * Whether the top sky picture is loaded at the next lower resolution, to save memory.
	 */
	public boolean reduceTopTexture() { return values.getBoolean("reduceTopTexture", false); }

	/**
	 * The network address of this machine that multiplayer uses, "" while none is chosen.
	 */
	public String getStandardAddress() { return values.getProperty("standardAddress", ""); }

	public void setStandardAddress(String address)
	{
		values.set("standardAddress", address);
		values.store();
	}
}
