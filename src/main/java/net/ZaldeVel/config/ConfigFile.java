package net.ZaldeVel.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.ZaldeVel.nifty.ErrorLog;

/**
 * A file of named values (java.util.Properties in its XML form), such as a stick-curve file. It is
 * read when created, if it exists, and written by save, together with the folder it is in.
 */
public final class ConfigFile
{
	private final String path;

	private final Properties values = new Properties();

	public ConfigFile(String path)
	{
		this.path = path;
		// Any read failure leaves the values empty and is not logged, whether the file is missing
		// or its XML is malformed.
		try (InputStream in = new FileInputStream(path))
		{
			values.loadFromXML(in);
		}
		catch (IOException e)
		{
			// A new file: it holds nothing yet.
		}
	}

	/**
	 * The whole number under the key, or the default when it is missing; a missing key that is
	 * required (keys that every such file holds, as against keys added later) is logged.
	 */
	public int readValue(String key, boolean required, int defaultValue)
	{
		String value = values.getProperty(key);
		if (value == null)
		{
			if (required)
				ErrorLog.getInstance().log("Missing " + key + " in " + path);
			return defaultValue;
		}
		// A present value that is not a whole number throws NumberFormatException. Only a missing
		// key falls back to the default.
		return Integer.parseInt(value.trim());
	}

	/**
	 * The whole numbers under the key, split at the separator; none when the key is missing.
	 */
	public int[] readList(String key, String separator)
	{
		String value = values.getProperty(key);
		if (value == null)
			return new int[0];
		// The separator is a regular expression, as String.split takes it. An empty value gives
		// one empty part, which fails to parse.
		String[] parts = value.split(separator);
		int[] list = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			list[i] = Integer.parseInt(parts[i].trim());
		return list;
	}

	public void writeValue(String key, String value)
	{
		values.setProperty(key, value);
	}

	public void save()
	{
		// The folder is made first, so the first save into a new folder can succeed.
		// getAbsoluteFile gives even a bare file name a parent.
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(path))
		{
			values.storeToXML(out, null);
		}
		catch (IOException e)
		{
			// A failed write is only logged, and the values in memory stay.
			ErrorLog.getInstance().log("Could not save " + path + ": " + e.getMessage());
		}
	}
}
