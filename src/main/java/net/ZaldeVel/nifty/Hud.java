package net.ZaldeVel.nifty;

import net.ZaldeVel.control.GuiHost;

/**
 * The head-up display, with the start screen shown when the client has started (unless warnings or
 * the beginners' setup come first). The start screen has no content yet, so whether it is shown is
 * all it keeps.
 */
public final class Hud
{
	private static Hud instance;

	private boolean startScreenShown;

	public static synchronized Hud getInstance()
	{
		if (instance == null)
			instance = new Hud();
		return instance;
	}

	/**
	 * On the first frame; nothing to build yet.
	 */
	public void init(GuiHost game)
	{
	}

	public void showStartScreen()
	{
		startScreenShown = true;
	}

	public void hideStartScreen()
	{
		startScreenShown = false;
	}

	public boolean isStartScreenShown()
	{
		return startScreenShown;
	}
}
