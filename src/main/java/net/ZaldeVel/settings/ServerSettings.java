/*
 * Holds the dedicated server's session as string properties. The private constructor loads the
 * file once, through getInstance. Each getter parses its key or falls back to a default.
 * storeSettings overwrites all eight keys and rewrites the file.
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
 * The dedicated server's stored session, kept in config/server.properties under the base folder.
 * Loaded on first use; the getters give defaults while nothing is stored.
 */
public class ServerSettings
{
	/**
	 * Created on the first getInstance call; every caller then shares this one set of properties.
	 */
	private static ServerSettings instance;

	private final Properties properties = new Properties();

	private final String fileName = AssetHub.getConfigDirectory() + "server.properties";

	private ServerSettings()
	{
		// Any IOException, including a missing file, leaves the properties empty, so every getter
		// returns its default.
		try (InputStream in = new FileInputStream(fileName))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			// Nothing stored yet.
		}
	}

	public static synchronized ServerSettings getInstance()
	{
		if (instance == null)
			instance = new ServerSettings();
		return instance;
	}

	public boolean hasStoredSession()
	{
		// Only sessionName decides this, and storeSettings always writes it.
		return properties.containsKey("sessionName");
	}

	public boolean isInternetMode()
	{
		// A missing key gives true; any stored text other than "true", in any letter case, gives
		// false.
		return Boolean.parseBoolean(properties.getProperty("internetMode", "true"));
	}

	public String getSessionName()
	{
		return properties.getProperty("sessionName", "Flight simulator session");
	}

	public String getSceneFile()
	{
		return properties.getProperty("sceneFile", "SkyBox/Dietersdorf/Dietersdorf");
	}

	public String getSceneType()
	{
		return properties.getProperty("sceneType", "SkyBox");
	}

	public String getPassword()
	{
		return properties.getProperty("password", "");
	}

	public int getPort()
	{
		return getInt("port", 27500);
	}

	public int getPublishedPort()
	{
		return getInt("publishedPort", 0);
	}

	public String getHostName()
	{
		return properties.getProperty("hostName", "");
	}

	private int getInt(String key, int defaultValue)
	{
		try
		{
			// A missing key parses "" and fails, as does text like "abc", so the default comes
			// back; " 27600 " trims to 27600.
			return Integer.parseInt(properties.getProperty(key, "").trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	/**
	 * Keeps the given session and writes it to the file.
	 */
	public synchronized void storeSettings(String sessionName, String hostName, int port, int publishedPort, String sceneType, String sceneFile, boolean internetMode, String password)
	{
		// Properties rejects null values, so every string argument must be non-null.
		properties.setProperty("sessionName", sessionName);
		properties.setProperty("hostName", hostName);
		properties.setProperty("port", String.valueOf(port));
		properties.setProperty("publishedPort", String.valueOf(publishedPort));
		properties.setProperty("sceneType", sceneType);
		properties.setProperty("sceneFile", sceneFile);
		properties.setProperty("internetMode", String.valueOf(internetMode));
		properties.setProperty("password", password);
		// If writing fails, the new values stay in memory and the failure is only printed.
		try (OutputStream out = new FileOutputStream(fileName))
		{
			properties.store(out, "Server session");
		}
		catch (IOException e)
		{
			System.out.println("Could not store server settings: " + e.getMessage());
		}
	}
}
