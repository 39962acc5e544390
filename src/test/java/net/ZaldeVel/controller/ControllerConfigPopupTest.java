/*
 * Opens the VControl stick's configuration popup over a file prepared by the test, changes axes,
 * flags, a button function and a key binding, and presses OK. The file on disk must then hold the
 * changes and the running client must act on them through the stick. A second test moves an axis
 * through its range, uses Sticks to calibrate, and checks that Cancel discards while Save writes.
 * Both tests change VControl.xml, so the AfterAll step puts it back for other test classes.
 */
package net.ZaldeVel.controller;

import static net.ZaldeVel.TestHost.key;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.controller.StandIn.axis;
import static net.ZaldeVel.controller.StandIn.button;
import static net.ZaldeVel.controller.StandIn.host;
import static net.ZaldeVel.controller.StandIn.input;
import static net.ZaldeVel.controller.StandIn.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.input.KeyInput;
import com.jme3.math.Vector3f;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.buttonassign.ControllerConfigPopup;
import net.ZaldeVel.config.ControllerConfig;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.nifty.ControllerAxisController;
import net.ZaldeVel.nifty.KeyboardInputController;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The configuration screen of the stand-in stick: it shows the stick's file; axes, flags, buttons
 * (through the button assignment) and keys (through the key binding) changed and OK pressed are
 * saved and applied; Cancel keeps the file; Sticks calibrates the axes moved.
 */
class ControllerConfigPopupTest
{
	/**
	 * host() runs first because the configuration directory is only known once the client has
	 * started.
	 */
	static String file() throws Exception
	{
		host();
		return AssetHub.getConfigDirectory() + "VControl.xml";
	}

	@AfterAll
	static void restore() throws Exception
	{
		// Restores VControl.xml as the client wrote it at start and reloads it, so later classes
		// see the default stick.
		StandIn.restoreFile();
	}

	static Element open() throws Exception
	{
		host();
		onRender(() -> new ControllerConfigPopup(host()));
		return onRender(() -> host().getNifty().getTopMostPopup());
	}

	static ControllerAxisController row(Element popup, String axis)
	{
		return popup.findElementById("controllerAxis" + axis).getControl(ControllerAxisController.class);
	}

	@Test
	void showsTheFileAndOkSavesAndAppliesAxesFlagsButtonsAndKeys() throws Exception
	{
		// The file is edited and reloaded before the popup opens, so the popup must show these
		// values rather than the defaults.
		ControllerConfig start = new ControllerConfig(file(), true);
		start.set("Roll", "XAxis");
		start.set("InvertRoll", "false");
		start.set("InvertYaw", "true");
		start.set("UseFiveChannels", "false");
		start.save();
		onRender(() -> { input().reloadConfig(); return null; });

		Element popup = open();
		// Pitch was not touched, so it still shows the file's XRotation.
		assertEquals("XRotation", onRender(() -> row(popup, "Pitch").getAxis()));
		assertEquals("XAxis", onRender(() -> row(popup, "Roll").getAxis()));
		assertTrue(onRender(() -> row(popup, "Yaw").isInverted()));
		assertFalse(onRender(() -> popup.findNiftyControl("checkBoxFiveChannels", CheckBox.class).isChecked()));
		onRender(() -> {
			row(popup, "Roll").setAxis("YAxis");
			row(popup, "Roll").setInverted(true);
			popup.findNiftyControl("checkBoxFiveChannels", CheckBox.class).setChecked(true);
			return null;
		});

		press(popup, "controllerButtonButtons");
		Element buttons = onRender(() -> host().getNifty().getTopMostPopup());
		assertTrue(NiftyManager.getInstance().isActive("popupButton"));
		onRender(() -> {
			// Row 4 of the button dialog is saved as Button5, since file numbers are one above row
			// indices; the item is the function's table index plus one.
			buttons.findNiftyControl("button.4#function", DropDown.class).selectItemByIndex(FunctionTable.getInstance().indexOf("resetHelicopter") + 1);
			return null;
		});
		press(buttons, "buttonButtonOk");

		press(popup, "controllerButtonKeyboard");
		Element keys = onRender(() -> host().getNifty().getTopMostPopup());
		assertTrue(NiftyManager.getInstance().isActive("popupKeyboard"));
		int pause = FunctionTable.getInstance().indexOf("togglePauseFunction");
		// Focuses the key row of the pause function, found by its function-table index, so the
		// typed K is bound to that function.
		onRender(() -> { keys.findElementById("key." + pause).getControl(KeyboardInputController.class).setFocusFromExtern(); return null; });
		key(KeyInput.KEY_K, 'k');
		press(keys, "keyButtonOk");
		// OK on the key dialog returns to the controller popup, which must still be open to take
		// the final OK.
		assertTrue(NiftyManager.getInstance().isActive("popupController"));

		press(popup, "controllerButtonOk");
		assertFalse(NiftyManager.getInstance().isActive());
		ControllerConfig saved = new ControllerConfig(file(), true);
		assertEquals("YAxis", saved.get("Roll"));
		assertEquals("true", saved.get("InvertRoll"));
		assertEquals("true", saved.get("UseFiveChannels"));
		assertEquals("resetHelicopter", saved.get("Button5"));
		assertTrue(saved.get("Keyboard").contains(KeyInput.KEY_K + ",togglePauseFunction"), saved.get("Keyboard"));
		// Binding K replaced the pause key rather than adding a second, so code 25 no longer
		// appears with togglePauseFunction.
		assertFalse(saved.get("Keyboard").contains("25,togglePauseFunction"), "P no longer pauses");
		assertEquals("XRotation", saved.get("Pitch"), "kept");

		// Applied: button 5 resets, K pauses, the roll follows the Y axis, inverted
		assertEquals("resetHelicopter", input().getButtonKeyNames()[4]);
		// Axis 3 is "X Rotation", which the file maps to Pitch, so full deflection lifts the
		// aircraft; the reset that follows is then visible.
		axis(3, 1);
		waitFor(() -> host().moveModel.getHeight() > 1);
		axis(3, 0);
		button(4, true);
		// Button index 4 is Button5, now resetHelicopter, which moves the model back to the
		// origin.
		waitFor(() -> host().moveModel.getPosition().equals(new Vector3f(0, 0, 0)));
		button(4, false);
		onRender(() -> { host().keyPressed(KeyInput.KEY_K); return null; });
		assertTrue(Engine.getInstance().isPaused());
		// Resumes so the pause from K does not hold the roll check that follows.
		onRender(() -> { Engine.getInstance().resume(); return null; });
		// Axis 1 is "Y Axis", now Roll with inversion on, so 0.5 must read as -0.5.
		axis(1, 0.5f);
		waitFor(() -> input().getRoll() == -0.5f);
		axis(1, 0);
	}

	@Test
	void cancelKeepsTheFileAndSticksCalibratesTheAxesMoved() throws Exception
	{
		Element popup = open();
		// This Nick change is made only to be cancelled.
		onRender(() -> { row(popup, "Nick").setAxis("ZRotation"); return null; });
		// Swings axis 0 to -0.8 and to 0.6 and back to centre, so Sticks sees that range.
		axis(0, -0.8f);
		axis(0, 0.6f);
		axis(0, 0);
		press(popup, "controllerButtonSticks");
		press(popup, "controllerButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive());
		ControllerConfig kept = new ControllerConfig(file(), true);
		assertEquals("YAxis", kept.get("Nick"));
		// Cancel also discards the calibration, so the offset it would give does not reach the
		// file.
		assertNotEquals("-0.1", kept.get("OffsetXAxis"));

		Element again = open();
		axis(0, -0.8f);
		axis(0, 0.6f);
		axis(0, 0);
		press(again, "controllerButtonSticks");
		press(again, "controllerButtonSave");
		ControllerConfig calibrated = new ControllerConfig(file(), true);
		// The extremes -0.8 and 0.6 give centre (-0.8 + 0.6) / 2 = -0.1 and half-range 0.7, so
		// both servo factors are 1 / 0.7, about 1.4286.
		assertEquals(-0.1f, Float.parseFloat(calibrated.get("OffsetXAxis")), 1e-6f);
		assertEquals(1 / 0.7f, Float.parseFloat(calibrated.get("ServoPlusXAxis")), 1e-4f);
		assertEquals(1 / 0.7f, Float.parseFloat(calibrated.get("ServoMinusXAxis")), 1e-4f);
		// Save writes only what the popup holds, so Nick keeps the file's YAxis.
		assertEquals("YAxis", calibrated.get("Nick"));
		// Save leaves the popup open; Cancel closes it without undoing what Save wrote.
		press(again, "controllerButtonCancel");
	}
}
