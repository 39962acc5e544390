package net.ZaldeVel.nifty;

import com.jme3.input.KeyNames;

import net.ZaldeVel.control.InputDevice;

/**
 * Ties the controller to the running aircraft. It keeps the current flight mode: 1, 2 and 3 for
 * idle-up 1, 2 and 3, 4 for autorotation.
 */
public final class ControllerBinder
{
	/**
	 * Starts at idle-up 1. setFlightMode stores any value without checking it against 1 to 4.
	 */
	private static int flightMode = 1;

	public static int getFlightMode()
	{
		return flightMode;
	}

	public static void setFlightMode(int mode)
	{
		flightMode = mode;
	}

	/**
	 * The controller the aircraft is flown with: the keyboard, until the controllers are bound.
	 */
	public static InputDevice getController()
	{
		return InputDevice.getInstance();
	}

	/**
	 * The name of the key (a jME key code), "-" for none (0 or less).
	 */
	public static String getKeyName(int key)
	{
		// A key code with no name also gives "-".
		String name = key > 0 ? KeyNames.getName(key) : null;
		return name != null ? name : "-";
	}
}
