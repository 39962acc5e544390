package net.ZaldeVel.assets;

import java.io.File;

/**
 * Names the folders the program reads and writes. The base folder is the working directory unless
 * the system property heliX.basePath points elsewhere.
 */
public class AssetHub
{
	public static String getBasePath()
	{
		String base = System.getProperty("heliX.basePath", System.getProperty("user.dir"));
		return base.endsWith(File.separator) ? base : base + File.separator;
	}

	public static String getConfigDirectory()
	{
		File dir = new File(getBasePath() + "config");
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}
}
