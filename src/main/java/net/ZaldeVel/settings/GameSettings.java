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
	 * The frame rate the client is held to, frames per second; 0 for no limit.
	 */
	public int getMaxFps() { return values.getInt("maxFps", 0); }

	/**
	 * The near and far field: the distances (m) from the eye within which the scene is drawn, and
	 * the indices of the chosen ones.
	 */
	public float[] getNearFieldDistances() { return new float[] { 0.05f, 0.1f, 0.25f, 0.5f, 1 }; }
	public float[] getFarFieldDistances() { return new float[] { 250, 500, 1000, 2000, 4000 }; }
	public int getNearFieldIndex() { return values.getInt("nearField", 1); }
	public int getFarFieldIndex() { return values.getInt("farField", 2); }
}
