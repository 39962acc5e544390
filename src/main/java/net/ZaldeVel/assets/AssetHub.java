package net.ZaldeVel.assets;

import java.io.File;

import com.jme3.asset.AssetManager;

/**
 * Names the folders the program reads and writes. The base folder is the working directory unless
 * the system property heliX.basePath points elsewhere; the content (aircraft, airports, curves,
 * pictures) is in its data folder.
 */
public class AssetHub
{
	/**
	 * Null until setAssetManager is called, and getAssetManager returns null before that.
	 */
	private static AssetManager assetManager;

	public static String getBasePath()
	{
		// heliX.basePath wins over user.dir; it is read again on every call, so a later change
		// takes effect.
		String base = System.getProperty("heliX.basePath", System.getProperty("user.dir"));
		// Adds the separator only when missing, so "/x" and "/x/" both give "/x/".
		return base.endsWith(File.separator) ? base : base + File.separator;
	}

	public static String getConfigDirectory()
	{
		// The folder is made on each call if absent; an existing one is left as it is.
		File dir = new File(getBasePath() + "config");
		dir.mkdirs();
		// File.getPath drops a trailing separator, so one is added back.
		return dir.getPath() + File.separator;
	}

	/**
	 * The data folder, with the aircraft and the airports.
	 */
	public static String getDataPath()
	{
		return getBasePath() + "data" + File.separator;
	}

	/**
	 * The asset manager of the running client, handed over by GuiHost when it starts.
	 */
	public static AssetManager getAssetManager()
	{
		return assetManager;
	}

	/**
	 * Replaces any manager set before; nothing else here clears it.
	 */
	public static void setAssetManager(AssetManager manager)
	{
		assetManager = manager;
	}

	public static String getImageDirectory()
	{
		return getDataPath() + "images" + File.separator;
	}

	public static String getCurveDirectory()
	{
		return getDataPath() + "curves" + File.separator;
	}

	/**
	 * The folder of the input library jars (jinput-*.jar), which the settings dialog offers as
	 * input systems.
	 */
	public static String getInputLibraryPath()
	{
		return getBasePath() + "lib" + File.separator;
	}

	/**
	 * The folder of the program's own assets on disk; made when first asked for, since an asset
	 * locator needs it to exist.
	 */
	public static String getAssetPath()
	{
		File dir = new File(getBasePath() + "assets");
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/**
	 * The file naming the input library jar to use, in the config folder; without it the default
	 * one is used.
	 */
	public static String getInputSystemFile()
	{
		return getConfigDirectory() + "inputsystem";
	}

	/**
	 * The name made fit for a file or folder name: characters that file systems refuse, dots and
	 * control characters become '_', so that "a/b.c" gives "a_b_c".
	 */
	public static String sanitize(String name)
	{
		// trim runs first, so surrounding spaces are dropped rather than replaced; a null name
		// throws NullPointerException.
		return name.trim().replaceAll("[\\\\/:*?\"<>|.\\p{Cntrl}]", "_");
	}

	/**
	 * The folder of the English voice announcements (motor_on.wav, ...).
	 */
	public static String getVoicePath()
	{
		return getDataPath() + "voices" + File.separator + "en" + File.separator;
	}

	/**
	 * The folder of the German voice announcements (motor_ein.wav, ...).
	 */
	public static String getGermanVoicePath()
	{
		return getDataPath() + "voices" + File.separator + "de" + File.separator;
	}
}
