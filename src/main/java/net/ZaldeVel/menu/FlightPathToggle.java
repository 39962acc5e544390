package net.ZaldeVel.menu;

import net.ZaldeVel.settings.RingSettings;

/**
 * Switches the flight path on or off; the state is kept in RingSettings, where the flight-path
 * dialog reads it back.
 */
public final class FlightPathToggle
{
	private static FlightPathToggle instance;

	private FlightPathToggle()
	{
	}

	public static FlightPathToggle getInstance()
	{
		if(instance == null) instance = new FlightPathToggle();
		return instance;
	}

	public void setActive(boolean active)
	{
		RingSettings.getInstance().setActive(active);
		// Both the state and the changed flag are set on every call, even when the state stays the
		// same.
		RingSettings.getInstance().setChanged(true);
	}
}
