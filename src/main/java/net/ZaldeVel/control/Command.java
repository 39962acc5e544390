package net.ZaldeVel.control;

import net.ZaldeVel.nifty.ControllerBinder;

/**
 * A command to the aircraft, by its number: 1 starts the motor (flight mode 1, ControllerBinder), 2
 * stops it (flight mode 0); the aircraft's rotor runs up or down with it.
 */
public final class Command
{
	private static final Command[] commands = { new Command(1), new Command(2) };

	private final int number;

	private Command(int number)
	{
		this.number = number;
	}

	public static Command get(int number)
	{
		// Only 1 and 2 are valid, and other numbers throw.
		return commands[number - 1];
	}

	public void execute()
	{
		// Any number but 1 sets flight mode 0.
		ControllerBinder.setFlightMode(number == 1 ? 1 : 0);
	}
}
