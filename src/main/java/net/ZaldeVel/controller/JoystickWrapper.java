package net.ZaldeVel.controller;

import net.java.games.input.Component;
import net.java.games.input.Controller;

/**
 * The Class JoystickWrapper.
 * 
 * Abstraction of a joystick controller
 */
public final class JoystickWrapper {

	private Controller controller;
	private String name;

	/**
	 * Instantiates a new joystick wrapper.
	 * 
	 * @param joystick
	 *            the joystick object
	 */
	public JoystickWrapper(final Controller joystick) {
		controller = joystick;
		name = joystick.getName();
		// Controllers without a name get "noName", so JoystickManager can use the name as a map
		// key and append to it.
		if (name == null) {
			name = "noName";
		}
	}

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Gets the components.
	 * 
	 * @return the components
	 */
	public final Component[] getComponents() {
		return controller.getComponents();
	}

	/**
	 * Poll.
	 * 
	 * @return the result of polling the controller
	 */
	public final boolean poll() {
		return controller.poll();
	}
}
