package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;

/**
 * The configuration menu. So far it holds what the canvas-size dialog calls.
 */
public final class ConfigurationSubmenu
{
	private final GuiHost host;

	public ConfigurationSubmenu(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		this.host = host;
	}

	/**
	 * Resizes the running window; when store is true the size is also kept for the next start.
	 */
	public void applySize(boolean store, int width, int height)
	{
		host.getDisplay().setResolution(width, height);
		host.restart();
		if (store)
		{
			UiScale.windowWidth = width;
			UiScale.windowHeight = height;
			UiScale.storeSettings();
		}
	}
}
