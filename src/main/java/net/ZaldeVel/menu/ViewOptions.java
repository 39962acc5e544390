package net.ZaldeVel.menu;

import net.ZaldeVel.scene.Cameras;

/**
 * The view menu's switches: camera 2's view, the pointer and the flight path, which is the one
 * flag that FlightPathToggle keeps in RingSettings, where the flight-path dialog shows it too.
 */
public final class ViewOptions
{
	private static ViewOptions instance;

	/** Kept for the pointer, which nothing draws yet */
	private boolean showPointer;

	private ViewOptions()
	{
	}

	public static synchronized ViewOptions getInstance()
	{
		if (instance == null)
			instance = new ViewOptions();
		return instance;
	}

	public void setMenuCamera2(boolean enabled)
	{
		// Always acts on camera 2.
		Cameras.get(2).setMenuCameraEnabled(enabled);
	}

	public void setShowPointer(boolean show)
	{
		showPointer = show;
	}

	public void setShowFlightpath(boolean show)
	{
		// The flag lives in RingSettings, not in this class.
		FlightPathToggle.getInstance().setActive(show);
	}
}
