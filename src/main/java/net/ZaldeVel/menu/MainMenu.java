package net.ZaldeVel.menu;

import java.io.File;
import java.io.IOException;

import com.jme3.system.AppSettings;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.display.DisplayModes;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.FileDialog;
import net.ZaldeVel.nifty.FileSelectionCallback;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.Options;
import net.ZaldeVel.video.Flight;
import net.ZaldeVel.video.VideoManager;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * What the menus do to the whole client: load a recorded flight, reset the scene, switch between
 * window and full screen.
 */
public final class MainMenu implements FileSelectionCallback
{
	private static MainMenu instance;

	private GuiHost host;

	/**
	 * Lazily made singleton; synchronized so only one instance is ever made.
	 */
	public static synchronized MainMenu getInstance()
	{
		if (instance == null)
			instance = new MainMenu();
		return instance;
	}

	public void setHost(GuiHost host)
	{
		this.host = host;
	}

	/**
	 * Lets the user choose a flight file in the flight folder (FileDialog).
	 */
	public void loadFlight()
	{
		// The dialog offers only files with the flight extension and reports the choice to
		// onSelection on this instance.
		new FileDialog(host, LocaleManager.getInstance().getLocalizer().getString("flightLoadTitle"),
				new File(Options.getInstance().getFlightDir()), new String[] { VideoManager.EXTENSION }, this);
	}

	/**
	 * The flight file chosen is held (VideoManager.load), ready to play, and its aircraft loaded with
	 * the loadFlight transition; a broken one is refused with a warning and nothing changes.
	 */
	@Override
	public void onSelection(boolean confirmed, File file, File dir)
	{
		// A cancelled dialog leaves the current scene and flight untouched.
		if (!confirmed)
			return;
		Flight flight;
		try
		{
			flight = VideoManager.getInstance().load(file);
		}
		catch (IOException e)
		{
			Dialogs.getInstance().showWarning("flightFileBroken");
			return;
		}
		// flight.aircraft is a path below the data folder; setHost must have been called before
		// this.
		host.load(AssetHub.getDataPath() + flight.aircraft, null, null);
	}

	/**
	 * Loads the airport flown at anew, with the aircraft on its start position, as when it was first
	 * loaded.
	 */
	public void resetScene()
	{
		String airport = host.getSkyDome().getSkyName();
		// An airport lies in a folder of its own name, e.g. airport "Field" loads
		// <data>/Field/Field.xml.
		host.load(AssetHub.getDataPath() + airport + File.separator + airport + ".xml", null, null);
	}

	/**
	 * Switches between window and full screen and restarts the display with it: full screen in the
	 * full-screen mode of the global settings (GameSettings, DisplayModes), else in the desktop's, at
	 * the desktop's refresh rate; the window in the client's window size.
	 */
	public void toggleFullscreen()
	{
		AppSettings settings = host.getDisplay();
		if (settings.isFullscreen())
			settings.setResolution(UiScale.windowWidth, UiScale.windowHeight);
		else
		{
			DisplayMode desktop = Display.getDesktopDisplayMode();
			int index = GameSettings.getInstance().getDisplayModeIndex();
			// A negative index means no mode was chosen, so the desktop's size is used; mode names
			// read "W x H", e.g. "1920 x 1080" gives 1920 and 1080.
			String[] size = (index < 0 ? desktop.getWidth() + " x " + desktop.getHeight() : DisplayModes.getInstance().getModeNames()[index]).split(" x ");
			settings.setResolution(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			settings.setFrequency(desktop.getFrequency());
		}
		// The flag is flipped only after the resolution is set, because the branch above reads the
		// old state.
		settings.setFullscreen(!settings.isFullscreen());
		host.setSettings(settings);
		host.restart();
	}
}
