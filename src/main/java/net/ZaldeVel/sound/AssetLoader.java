/*
 * Keeps one shared map from sound name to a buffered jME AudioNode. load adds an entry, get
 * returns it or null, and unload and unloadAll stop each node before dropping it. A sound that
 * fails to load is logged and gets no entry.
 */
package net.ZaldeVel.sound;

import java.util.HashMap;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData.DataType;
import com.jme3.audio.AudioNode;

import net.ZaldeVel.nifty.ErrorLog;

/**
 * The sounds loaded for the scene, by name.
 */
public final class AssetLoader
{
	private static AssetLoader instance;

	private final HashMap sounds = new HashMap();

	public static synchronized AssetLoader getInstance()
	{
		if (instance == null)
			instance = new AssetLoader();
		return instance;
	}

	/**
	 * Loads the sound file name from the folder path; one that can't be read is logged.
	 */
	public void load(AssetManager assetManager, String path, String name)
	{
		// The folder is registered as a file locator only for this one load.
		assetManager.registerLocator(path, FileLocator.class);
		try
		{
			sounds.put(name, new AudioNode(assetManager, name, DataType.Buffer));
		}
		catch (RuntimeException e)
		{
			ErrorLog.getInstance().log("Could not load the sound " + path + name + ": " + e.getMessage());
		}
		finally
		{
			// Running in finally, this removes the locator even when the load throws.
			assetManager.unregisterLocator(path, FileLocator.class);
		}
	}

	public AudioNode get(String name)
	{
		return (AudioNode) sounds.get(name);
	}

	public void unload(String name)
	{
		// A name never loaded, or already unloaded, gives null and nothing is stopped.
		AudioNode sound = (AudioNode) sounds.remove(name);
		if (sound != null)
			sound.stop();
	}

	public void unloadAll()
	{
		for (Object sound : sounds.values())
			((AudioNode) sound).stop();
		sounds.clear();
	}
}
