/*
 * Drives the control tasks through the running client. Switching the motor off and on is checked
 * by its effect on flight mode, height and the rotor text. The HUD's Rescue button is pressed
 * twice to toggle the tutorial's rescue state. The key list text is compared with its localized
 * string. The motor test leaves the input cleared and the engine reset for later tests.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.scene.WorldTest.key;
import static net.ZaldeVel.scene.WorldTest.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.font.BitmapText;

import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.control.MotorOffTask;
import net.ZaldeVel.control.MotorOnTask;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.tutorial.Tutorial;

import org.junit.jupiter.api.Test;

/**
 * The control tasks: the motor switched off and on, the HUD's Rescue button, and the check shortly
 * after the start that shows the HUD's list of the keys.
 */
class ControlTest
{
	@Test
	void theMotorOffBringsTheAircraftDownAndOnLetsItClimbAgain() throws Exception
	{
		GuiHost host = host();
		// Stick 1 Up stays held through the whole motor test, so each climb or lack of one is the
		// motor's doing.
		key(1, "Up", true);
		waitFor(() -> host.moveModel.getHeight() > 2);
		// The task runs on the render thread, as a frame would run it, and drops the flight mode
		// to 0.
		onRender(() -> { MotorOffTask.getInstance().run(); return null; });
		assertEquals(0, ControllerBinder.getFlightMode());
		// Waits for the touchdown and for the rotor to run nearly down, below 0.1.
		waitFor(() -> host.moveModel.getHeight() == 0 && host.moveModel.getRotorSpeed() < 0.1f);
		// A text no longer than "150 rpm" means at most three digits of speed remain.
		assertTrue(onRender(() -> String.join("", HudTest.texts("SlotL")).trim().length() <= "150 rpm".length()),
				"the rotor runs down");
		Thread.sleep(200);
		// 200 ms later, with Up still held, it hasn't risen at all.
		assertEquals(0, onRender(() -> host.moveModel.getHeight()), "full pitch does not lift it");

		// Switching on sets flight mode 1, and the still-held Up lifts it again.
		onRender(() -> { MotorOnTask.getInstance().run(); return null; });
		assertEquals(1, ControllerBinder.getFlightMode());
		waitFor(() -> host.moveModel.getHeight() > 2);
		key(1, "Up", false);
		// Releases the stick and resets, so later tests start on the ground.
		onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
	}

	@Test
	void rescueSwitchesTheRescueModeOnAndOff() throws Exception
	{
		GuiHost host = host();
		Element layer = onRender(() -> host.getScreen().getLayerElements().get(0));
		assertFalse(Tutorial.getInstance().isRescueActive());
		// Each press toggles the state, so two presses return it to off.
		press(layer, "hudButtonRescue");
		assertTrue(Tutorial.getInstance().isRescueActive());
		press(layer, "hudButtonRescue");
		assertFalse(Tutorial.getInstance().isRescueActive());
	}

	@Test
	void shortlyAfterTheStartTheHudListsTheKeys() throws Exception
	{
		GuiHost host = host();
		// The guiNode child "KeyboardDefinitions" must be a BitmapText holding exactly the
		// localized text.
		assertEquals(LocaleManager.getInstance().getLocalizer().getString("keyboardDefinitionsText"),
				onRender(() -> ((BitmapText) host.getGuiNode().getChild("KeyboardDefinitions")).getText()));
	}
}
