package net.ZaldeVel.menu;

import com.jme3.audio.AudioContext;
import com.jme3.system.JmeSystem;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.settings.PropertiesFile;

/**
 * The client's launcher. It creates the application and holds it in game; the static scale (1 or
 * 2, set by FontManager) multiplies every pixel size of the dialogs. The zoom keys (key codes, 0 or
 * less for none) and the window size are kept in client.properties in the config folder.
 */
public final class UiScale
{
	/**
	 * 1 or 2; dialog sizes are written as base pixels times scale, e.g. 420 * 2 = 840.
	 */
	public static int scale = 1;

	public static int zoomInKey, zoomOutKey, zoomInCam2Key, zoomOutCam2Key;

	/**
	 * The defaults until client.properties gives other values.
	 */
	public static int windowWidth = 1280, windowHeight = 800;

	/**
	 * Wanted resolution of the sky pictures: 0 for 1024, 1 for 2048, 2 for 4096 pixels.
	 */
	public static int textureQuality = 1;

	/** The airport resolution the content picker offers first: 0 low, 1 normal, 2 high. */
	public static int preferredResolution = 1;

	GuiHost game;

	public static void main(String[] args)
	{
		// jME leaves native loading to LWJGL, which finds its libraries on java.library.path.
		JmeSystem.setLowPermissions(true);
		UiScale app = new UiScale();
		app.game = new GuiHost();
		new GameStarter(app).run();
	}

	public static void loadSettings()
	{
		PropertiesFile values = new PropertiesFile("client.properties");
		// Each value falls back to its current one, so a missing key keeps the default.
		zoomInKey = values.getInt("zoomInKey", zoomInKey);
		zoomOutKey = values.getInt("zoomOutKey", zoomOutKey);
		zoomInCam2Key = values.getInt("zoomInCam2Key", zoomInCam2Key);
		zoomOutCam2Key = values.getInt("zoomOutCam2Key", zoomOutCam2Key);
		windowWidth = values.getInt("windowWidth", windowWidth);
		windowHeight = values.getInt("windowHeight", windowHeight);
	}

	public static void storeSettings()
	{
		// All six values are written on every call.
		PropertiesFile values = new PropertiesFile("client.properties");
		values.set("zoomInKey", zoomInKey);
		values.set("zoomOutKey", zoomOutKey);
		values.set("zoomInCam2Key", zoomInCam2Key);
		values.set("zoomOutCam2Key", zoomOutCam2Key);
		values.set("windowWidth", windowWidth);
		values.set("windowHeight", windowHeight);
		values.store();
	}

	/**
	 * Asks the JVM to free the heap, after large pictures were loaded or let go.
	 */
	public static void freeMemory()
	{
		System.gc();
	}

	/**
	 * Holds the client's sound while content is loaded on the render thread, until resume.
	 */
	public static void suspend()
	{
		// The audio renderer can be null, e.g. before audio has started, so it is checked on each
		// call.
		if (AudioContext.getAudioRenderer() != null)
			AudioContext.getAudioRenderer().pauseAll();
	}

	public static void resume()
	{
		if (AudioContext.getAudioRenderer() != null)
			AudioContext.getAudioRenderer().resumeAll();
	}

	/**
	 * A launcher that holds the client, as the effects take it (FlashController, ShakeController):
	 * made for the client when first asked for.
	 */
	public static synchronized UiScale forGame(GuiHost game)
	{
		// Only one launcher is kept; asking for another game replaces it.
		if (launcher == null || launcher.game != game)
		{
			launcher = new UiScale();
			launcher.game = game;
		}
		return launcher;
	}

	private static UiScale launcher;

	public GuiHost getGame()
	{
		return game;
	}
}
