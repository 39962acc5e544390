package net.ZaldeVel.menu;

import com.jme3.system.JmeSystem;

import net.ZaldeVel.control.GuiHost;

/**
 * The client's launcher. It creates the application and holds it in game; the static scale (1 or
 * 2, set by FontManager) multiplies every pixel size of the dialogs.
 */
public final class UiScale
{
	public static int scale = 1;

	GuiHost game;

	public static void main(String[] args)
	{
		// jME leaves native loading to LWJGL, which finds its libraries on java.library.path.
		JmeSystem.setLowPermissions(true);
		UiScale app = new UiScale();
		app.game = new GuiHost();
		new GameStarter(app).run();
	}
}
