/*
 * Finds a joystick-like controller through JInput, picks one, and splits its components into
 * analog axes and digital buttons that callers read by index. detect must run first, since it
 * fills the selected stick, the component arrays and their name arrays. After that, poll refreshes
 * the device and getAxisValue and getButtonValue return its latest data. With more than one stick,
 * the choice comes from the name saved in the host's config or from a chooser dialog that can save
 * a new name. A failure or an empty result leaves the arrays empty and no stick selected.
 */
package net.ZaldeVel.controller;

import java.util.HashMap;
import java.util.Map;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.dialog.ControllerChooser;
import net.ZaldeVel.nifty.ErrorLog;
import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;

/**
 * The Class JoystickManager.
 */
public final class JoystickManager
implements ControllerInput {

	private JoystickWrapper selected; //used Controller
	private Component[] buttonComponents; //buttons available
	private Component[] axisComponents; //axes available
	/**
	 * Names line up with axisComponents by index and stay null until a stick has been mapped.
	 */
	private String[] axisNames;
	private String[] buttonNames;
	/**
	 * Starts as "none" and changes only when detect finishes with a stick; otherwise the previous
	 * value is kept.
	 */
	String selectedName;
	private GuiHost host;

	/**
	 * Instantiates a new joystick manager.
	 * 
	 * @param host the client, which keeps the chosen stick's name
	 */
	public JoystickManager(final GuiHost host) {
		super();
		this.selectedName = "none";
		this.host = host;
		this.selected = null;
		// Empty arrays give zero lengths before detect runs.
		buttonComponents = new Component[0];
		axisComponents = new Component[0];
	}

	public final void detect() {
		// Get the available controllers
		try {
			Controller[] controllers = ControllerEnvironment
				.getDefaultEnvironment().getControllers();
			Map<String, JoystickWrapper> sticks = new HashMap<String, JoystickWrapper>();

			// Select all compatible controllers
			for (int i = 0; i < controllers.length; i++) {
				ErrorLog.getInstance().log("Controller (" + i + ") of type: "
					+ controllers[i].getType());
				// Only fingerstick, stick and gamepad types are kept; every other controller type
				// is only logged.
				if ((controllers[i].getType() == Controller.Type.FINGERSTICK)
					|| (controllers[i].getType() == Controller.Type.STICK)
					|| (controllers[i].getType() == Controller.Type.GAMEPAD)) {
					JoystickWrapper stick = new JoystickWrapper(controllers[i]);
					String contName = stick.getName();
					// A duplicate name gets an X appended until it is unique, so three sticks
					// named Pad are keyed Pad, PadX and PadXX and none is overwritten in the map.
					while (sticks.containsKey(contName)){
						contName += "X";
					}
					ErrorLog.getInstance().log(
							"Controller found: Name: " + stick.getName()
								+ "(" + contName + ")");
					sticks.put(contName, stick);
				}
			}
			if (sticks.size() == 1) {
				selected = sticks.entrySet().iterator().next()
					.getValue();
			} else if (sticks.size() > 1) {
				// use the saved controller or ask the user
				String savedName = host.getConfig().getStickName();
				selected = null;
				for (String controllername : sticks.keySet()) {
					// Keys are cleaned before the comparison because the name saved below is
					// stored in cleaned form.
					if (com.common.text.StringCleaner.clean(controllername).equals(savedName)) {
						selected = sticks.get(controllername);
						break;
					}
				}
				// No key matched the saved name, so the user picks, and the choice is saved only
				// when the dialog reports a save request.
				if (selected == null) {
					// ask user and save this if requested
					ControllerChooser joydialog = new ControllerChooser(null,
						sticks);
					joydialog.setVisible(true);
					selected = joydialog.getSelected();
					boolean saveConfig = joydialog.isSaveRequested();
					if (saveConfig) {
						host.getConfig().setStickName(
								com.common.text.StringCleaner.clean(joydialog.getSelectedName()));
					}
				}
			} else {
				selected = null;
			}
			// ensure that stick was selected
			if (selected == null) {
				// No joystick found
				ErrorLog.getInstance().log("No Joystick found");
				buttonComponents = new Component[0];
				axisComponents = new Component[0];
				return;
			}
			ErrorLog.getInstance().log("Using Stick " + selected.getName());
			// Mapping runs only once a stick is chosen, because mapComponents reads from selected.
			mapComponents();
		} catch (Exception e) {
			ErrorLog.getInstance().log("Problems while detecting the controllers");
			ErrorLog.getInstance().log(e.toString());
			// Reset model
			selected = null;
			// Any exception during detection, including one from the config or the dialog, drops
			// the selection so isConnected reports false.
			buttonComponents = new Component[0];
			axisComponents = new Component[0];
			return;
		}
		// Everything worked like charm
		if (selected != null) {
			selectedName = selected.getName();
		}
	}

	/**
	 * Works in two passes: the first counts analog and digital components to size the arrays, and
	 * the second fills them in the controller's order. Axis index i and button index i therefore
	 * follow that order.
	 */
	private void mapComponents() {
		Component[] components = selected.getComponents();
		int analogCount = 0;
		int digitalCount = 0;
		for (int i = 0; i < components.length; i++) {
			if (components[i].isAnalog()) {
				analogCount++;
				ErrorLog.getInstance().log(
					"Analog component found:" + components[i].getName());
			} else {
				digitalCount++;
				ErrorLog.getInstance().log(
					"Digital component found:" + components[i].getName());
			}
		}
		axisComponents = new Component[analogCount];
		buttonComponents = new Component[digitalCount];
		int analogIndex = 0;
		int digitalIndex = 0;
		for (int i = 0; i < components.length; i++) {
			if (components[i].isAnalog()) {
				axisComponents[analogIndex++] = components[i];
			} else {
				buttonComponents[digitalIndex++] = components[i];
			}
		}
		axisNames = new String[axisComponents.length];
		for (int i = 0; i < axisComponents.length; i++) {
			axisNames[i] = com.common.text.StringCleaner
				.clean(axisComponents[i].getName());
		}
		// A case-insensitive duplicate among the cleaned names prefixes every axis with its index,
		// so X and x become S_0_X and S_1_x.
		if (hasNameConflict(axisNames)) {
			ErrorLog.getInstance().log("Name conflict found for sticks. Using numbers.");
			for (int i = 0; i < axisComponents.length; i++) {
				axisNames[i] = "S_" + i + "_" + axisNames[i];
			}
		}
		buttonNames = new String[buttonComponents.length];
		for (int i = 0; i < buttonComponents.length; i++) {
			buttonNames[i] = com.common.text.StringCleaner
				.clean(buttonComponents[i].getName());
		}
		if (hasNameConflict(buttonNames)) {
			ErrorLog.getInstance().log("Name conflict found for buttons. Using numbers.");
			for (int i = 0; i < buttonNames.length; i++) {
				buttonNames[i] = "B_" + i + "_" + buttonNames[i];
			}
		}
	}

	/**
	 * Compares every pair with equalsIgnoreCase and returns true if any pair matches; an empty or
	 * single-element array has no conflict.
	 */
	private static boolean hasNameConflict(final String[] names) {
		boolean nameConflict = false;
		for (int pos = 0; pos < names.length; pos++) {
			for (int i = pos + 1; i < names.length; i++) {
				if (names[pos].equalsIgnoreCase(names[i])) {
					nameConflict = true;
					break;
				}
			}
		}
		return nameConflict;
	}

	@Override
	public final boolean isConnected() {
		if (selected != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final String[] getAxisNames() {
		return axisNames;
	}


	@Override
	public final String[] getButtonNames() {
		return buttonNames;
	}

	@Override
	public final String getId() {
		return selectedName;
	}

	@Override
	public final void poll() {
		selected.poll();
	}

	@Override
	public final float getAxisValue(final int pos) {
		try {
			return axisComponents[pos].getPollData();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public final float getButtonValue(final int pos) {
		return buttonComponents[pos].getPollData();
	}

	@Override
	public final String getName() {
		return selectedName;
	}
}
