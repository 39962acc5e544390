package net.ZaldeVel.content.listing;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * One aircraft, airport or curve of a catalog, read from its XML file (java.util.Properties in its
 * XML form): name, type, author, version, description, web site, preview picture (a file beside
 * the XML), wind, crash objects, the resolutions offered (low, normal, high) and, for helicopters,
 * size, drive and rotor head.
 */
public final class ContentEntry
{
	/** The entry's XML file, with / as separator. */
	public final String path;

	private final Properties values = new Properties();

	public ContentEntry(String path) throws IOException
	{
		// Kept with / so that getImagePath can cut at the last /. The file itself is opened with
		// the path as given.
		this.path = path.replace(File.separatorChar, '/');
		// A missing or malformed file throws to the caller, so no entry exists without its values.
		try (InputStream in = new FileInputStream(path))
		{
			values.loadFromXML(in);
		}
	}

	/**
	 * Without a name, the folder that holds the XML names the entry: a/b/b.xml gives b.
	 */
	public String getName() { return values.getProperty("name", new File(path).getParentFile().getName()); }
	public String getType() { return values.getProperty("type", ""); }
	public String getAuthor() { return values.getProperty("author", ""); }
	public String getVersion() { return values.getProperty("version", ""); }
	public String getDescription() { return values.getProperty("description", ""); }
	public String getWebsite() { return values.getProperty("website", ""); }
	/**
	 * A missing value, or anything but "true", reads false.
	 */
	public boolean hasWind() { return Boolean.parseBoolean(values.getProperty("wind")); }
	public boolean hasCrashObjects() { return Boolean.parseBoolean(values.getProperty("crashObjects")); }
	public String getSize() { return values.getProperty("size", ""); }
	public String getDrive() { return values.getProperty("drive", ""); }
	public String getRotorHead() { return values.getProperty("rotorHead", ""); }

	/**
	 * The preview picture beside the XML file.
	 */
	public String getImagePath()
	{
		// Everything up to and including the last / is the folder. A path with no / gives index 0
		// and so the bare picture name.
		return path.substring(0, path.lastIndexOf('/') + 1) + values.getProperty("preview", "preview.png");
	}

	/**
	 * Low, normal and high: whether the entry offers each.
	 */
	public boolean[] getResolutions()
	{
		String resolutions = values.getProperty("resolutions", "");
		// A substring match: "low,high" offers low and high but not normal. Any word containing
		// "low" also counts.
		return new boolean[] { resolutions.contains("low"), resolutions.contains("normal"), resolutions.contains("high") };
	}
}
