package net.ZaldeVel.control;

import java.util.Arrays;

import com.jme3.input.InputManager;
import com.jme3.input.KeyInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.KeyTrigger;

import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.NiftyManager;

/**
 * The keyboard's share of the control axes, as two sticks: device 1 is stick 1 (Page Up/Down pitch,
 * A/D yaw), device 2 stick 2 (arrow keys: up/down nick, left/right roll). A held key moves its axis
 * towards that end; let go, nick, roll and yaw go back to the centre while the pitch stays where it
 * is, as on a transmitter. Keys pressed while a popup is open are left to the popup.
 */
public final class InputDevice implements ActionListener
{
	/** How fast a held key moves its axis and a centring axis goes back, per second */
	private static final float RATE = 2, CENTRING = 4;

	/**
	 * Order matters: get(number) reads index number-1, so stick 1 must come first. Keys go up,
	 * down, left, right, matching DIRECTIONS and held.
	 */
	private static final InputDevice[] devices = {
		new InputDevice("stick1", false, KeyInput.KEY_PGUP, KeyInput.KEY_PGDN, KeyInput.KEY_A, KeyInput.KEY_D),
		new InputDevice("stick2", true, KeyInput.KEY_UP, KeyInput.KEY_DOWN, KeyInput.KEY_LEFT, KeyInput.KEY_RIGHT) };

	private static final String[] DIRECTIONS = { "Up", "Down", "Left", "Right" };

	private final String name;

	private final boolean verticalCentres;

	private final int[] keys;

	/** Held: up, down, left, right */
	private final boolean[] held = new boolean[4];

	private float vertical, horizontal;

	private InputDevice(String name, boolean verticalCentres, int... keys)
	{
		this.name = name;
		this.verticalCentres = verticalCentres;
		this.keys = keys;
	}

	/**
	 * The keyboard, through its first stick.
	 */
	public static InputDevice getInstance()
	{
		return devices[0];
	}

	/**
	 * Stick 1 or 2.
	 */
	public static InputDevice get(int number)
	{
		// Only 1 and 2 are valid; any other number is outside the array and throws.
		return devices[number - 1];
	}

	/**
	 * Binds the keys of both sticks.
	 */
	public static void map(InputManager input)
	{
		for (InputDevice device : devices)
			for (int d = 0; d < 4; d++)
			{
				// A binding is named name plus direction, such as "stick2Left", and onAction
				// matches that same string.
				input.addMapping(device.name + DIRECTIONS[d], new KeyTrigger(device.keys[d]));
				input.addListener(device, device.name + DIRECTIONS[d]);
			}
	}

	/**
	 * Moves the axes by the keys held for the seconds passed and hands them to the aircraft's axes:
	 * stick 1 pitch and rudder, stick 2 elevator and aileron.
	 */
	public static void apply(float seconds, AxisSource axes)
	{
		for (InputDevice device : devices)
			device.move(seconds);
		axes.setPitch(devices[0].vertical);
		axes.setRudder(devices[0].horizontal);
		axes.setElevator(devices[1].vertical);
		axes.setAileron(devices[1].horizontal);
	}

	private void move(float seconds)
	{
		vertical = moved(vertical, held[0], held[1], verticalCentres, seconds);
		// Right is the plus end and left the minus end; the horizontal axis centres on both
		// sticks.
		horizontal = moved(horizontal, held[3], held[2], true, seconds);
	}

	private static float moved(float value, boolean plus, boolean minus, boolean centres, float seconds)
	{
		// Both keys held, or neither, counts as no push. For example, holding one key for 0.1 s
		// from 0 gives 0.2, and the result is kept within -1 to 1.
		if (plus != minus)
			return Math.max(-1, Math.min(1, value + (plus ? RATE : -RATE) * seconds));
		if (!centres)
			return value;
		float back = CENTRING * seconds;
		// It snaps to 0 rather than overshooting. For example, 0.3 with 0.05 s gives back = 0.2,
		// so the value becomes 0.1; 0.15 would become 0.
		return Math.abs(value) <= back ? 0 : value - Math.signum(value) * back;
	}

	@Override
	public void onAction(String binding, boolean pressed, float tpf)
	{
		// Only presses are dropped. Releases still pass, so a key held as a popup opens does not
		// stay held.
		if (pressed && NiftyManager.getInstance().isActive())
			return;
		for (int d = 0; d < 4; d++)
			if (binding.equals(name + DIRECTIONS[d]))
				held[d] = pressed;
	}

	/**
	 * Lets go of the keys held on both sticks.
	 */
	public void release()
	{
		// This clears both sticks, whichever instance it is called on.
		for (InputDevice device : devices)
			Arrays.fill(device.held, false);
	}

	/**
	 * Lets go of this stick's keys and centres its axes.
	 */
	public void clear()
	{
		Arrays.fill(held, false);
		vertical = 0;
		horizontal = 0;
	}
}
