package net.ZaldeVel.nifty;

import net.ZaldeVel.controller.ControllerManager;

/**
 * The view of the controller's axes and buttons. The controller manager hands itself over and
 * asks for a refresh once a frame; no screen shows the view yet, so it only keeps the controller.
 */
public final class ControllerView
{
	/**
	 * Only the latest manager is kept; each call replaces the one before.
	 */
	private static ControllerManager controller;

	public static void setController(ControllerManager manager)
	{
		controller = manager;
	}

	/**
	 * Nothing to redraw while no screen shows the view.
	 */
	public static void refresh()
	{
	}
}
