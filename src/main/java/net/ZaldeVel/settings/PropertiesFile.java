/*
 * Adds typed getters to Properties that fall back to the given default when a key is missing, and
 * a store that rewrites the whole file. set changes only memory, so callers must call store to
 * keep a value.
 */
package net.ZaldeVel.settings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.ZaldeVel.assets.AssetHub;

/**
 * Settings kept in one properties file in the config folder: read when created, written by store.
 */
public final class PropertiesFile extends Properties
{
	private final String fileName;

	public PropertiesFile(String name)
	{
		fileName = AssetHub.getConfigDirectory() + name;
		try (InputStream in = new FileInputStream(fileName))
		{
			load(in);
		}
		catch (IOException e)
		{
			// Nothing stored yet: the defaults apply.
		}
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return Boolean.parseBoolean(getProperty(key, String.valueOf(defaultValue)));
	}

	public int getInt(String key, int defaultValue)
	{
		// A stored value that is not an integer makes parseInt throw NumberFormatException. A
		// missing key parses the default's own text, so 3 becomes "3" and then 3 again.
		return Integer.parseInt(getProperty(key, String.valueOf(defaultValue)));
	}

	public float getFloat(String key, float defaultValue)
	{
		return Float.parseFloat(getProperty(key, String.valueOf(defaultValue)));
	}

	public void set(String key, Object value)
	{
		setProperty(key, String.valueOf(value));
	}

	public void store()
	{
		try (OutputStream out = new FileOutputStream(fileName))
		{
			store(out, null);
		}
		catch (IOException e)
		{
			System.out.println("Could not store " + fileName + ": " + e.getMessage());
		}
	}
}
