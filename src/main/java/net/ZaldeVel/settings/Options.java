package net.ZaldeVel.settings;

import java.io.File;

import net.ZaldeVel.assets.AssetHub;

/**
 * Sound options: on/off and volume (0 to 100) of the helicopter, transmitter (command) and ambient
 * sound, and the Doppler factor. Kept in options.properties in the config folder. It names the folders
 * of the recorded flights and of the downloads too.
 */
public final class Options
{
	private static Options instance;

	private final PropertiesFile values = new PropertiesFile("options.properties");

	public static synchronized Options getInstance()
	{
		if (instance == null)
			instance = new Options();
		return instance;
	}

	public boolean isSoundEnabled() { return values.getBoolean("sound", true); }
	public int getSoundVolume() { return values.getInt("soundVolume", 100); }
	public boolean isAmbientSoundEnabled() { return values.getBoolean("ambientSound", true); }
	public int getAmbientSoundVolume() { return values.getInt("ambientSoundVolume", 100); }
	public boolean isCommandSoundEnabled() { return values.getBoolean("commandSound", true); }
	public int getCommandSoundVolume() { return values.getInt("commandSoundVolume", 100); }
	/**
	 * Default 300.
	 */
	public float getDopplerFactor() { return values.getFloat("dopplerFactor", 300f); }

	/**
	 * The argument order differs from the getters', with ints and booleans mixed. Each value goes
	 * to the key of its own name.
	 */
	public void setSoundOptions(boolean sound, int soundVolume, boolean ambientSound, int ambientSoundVolume, float dopplerFactor, int commandSoundVolume, boolean commandSound)
	{
		values.set("sound", sound);
		values.set("soundVolume", soundVolume);
		values.set("ambientSound", ambientSound);
		values.set("ambientSoundVolume", ambientSoundVolume);
		values.set("dopplerFactor", dopplerFactor);
		values.set("commandSoundVolume", commandSoundVolume);
		values.set("commandSound", commandSound);
		values.store();
	}

	/**
	 * The folder of the recorded flights, under the base folder; made when first asked for.
	 */
	public String getFlightDir()
	{
		// Joined as text, so the base path must end with a separator.
		File dir = new File(AssetHub.getBasePath() + "flights");
		// mkdirs does nothing when the folder exists, so calling this again changes nothing.
		dir.mkdirs();
		// The trailing separator lets callers append a file name directly.
		return dir.getPath() + File.separator;
	}

	// The folders the downloads go to, by kind: the aircraft under data/helicopter, the airports in
	// data itself, scenes and utilities in their own folders under data.

	public String getHelicopterDir()
	{
		return folder(AssetHub.getDataPath() + "helicopter");
	}

	public String getAirportDir()
	{
		// Airports sit in the data folder itself, and no folder is made here.
		return AssetHub.getDataPath();
	}

	public String getSceneDir()
	{
		return folder(AssetHub.getDataPath() + "scenes");
	}

	public String getUtilityDir()
	{
		return folder(AssetHub.getDataPath() + "utilities");
	}

	/**
	 * Makes the folder, with any missing parents, and returns its path ending in a separator.
	 */
	private static String folder(String path)
	{
		File dir = new File(path);
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}
}
