/*
 * Runs the trainings end to end: a dialog sets which axes the program holds, OK starts Training or
 * AutorotationTraining, and keys pressed on InputDevice fly the axes left to the user. Each test
 * then reads axis values from the host's AxisSource and height and heading from its moveModel,
 * polling with waitFor until the simulation gets there. The stopAndLand step after each test
 * cancels both trainings, releases the keys, sets flight mode 1 and resets the Engine, so every
 * test starts from the same ground state. Timings rely on real sleeps, so the margins in the
 * assertions cover frame-rate jitter.
 */
package net.ZaldeVel.hover;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.hover.HoverPopupTest.box;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.settings.FailureSettings;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The trainings as their dialogs start and stop them, with the keyboard flying the user's axes. */
class TrainingTest
{
	static void key(int stick, String direction, boolean pressed) throws Exception
	{
		// Builds the action name from stick and direction, so key(1, "Up", true) sends "stick1Up"
		// as pressed to input device 1.
		onRender(() -> { InputDevice.get(stick).onAction("stick" + stick + direction, pressed, 0); return null; });
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Polls up to 1000 times with 10 ms sleeps, about ten seconds plus render time, evaluating
		// the condition on the render thread each time.
		for (int i = 0; i < 1000 && !onRender(condition); i++)
			Thread.sleep(10);
		// One last check after the loop turns a timeout into a failed assertion instead of a
		// silent return.
		assertTrue(onRender(condition));
	}

	/** Sets the Helix box of each axis (pitch, nick, roll, rudder) and so its Me box to the opposite. */
	static void helix(Element popup, boolean... byHelix) throws Exception
	{
		// The order matches the byHelix arguments, so helix(popup, true, true, true, false) lets
		// the program hold pitch, nick and roll and leaves the rudder to the user; fewer than four
		// values throw inside onRender.
		String[] axes = { "Pitch", "Nick", "Roll", "Rudder" };
		onRender(() -> {
			for (int i = 0; i < 4; i++)
				popup.findNiftyControl("checkBox" + axes[i] + "Helix", CheckBox.class).setChecked(byHelix[i]);
			return null;
		});
	}

	@AfterEach
	void stopAndLand() throws Exception
	{
		onRender(() -> {
			// Both trainings are cancelled before the keys are cleared and the engine is reset, so
			// no training is still holding axes while the aircraft is brought back.
			new Training(host(), false).onCancelled();
			new AutorotationTraining(host()).onCancelled();
			InputDevice.get(1).clear();
			InputDevice.get(2).clear();
			// Mode 1 is the mode the autorotation test sees while the motor runs; it drops to 0
			// when the motor is cut.
			ControllerBinder.setFlightMode(1);
			Engine.getInstance().reset();
			return null;
		});
	}

	@Test
	void hoverTrainingHoldsTheHelixAxesTheUserFliesTheMeAxesCancelGivesAllBack() throws Exception
	{
		GuiHost host = host();
		AxisSource axes = host.getAxes();
		Training training = new Training(host, false);
		HoverPopup p = onRender(() -> new HoverPopup(host, false, training));
		// Pitch, nick and roll go to the program and only the rudder stays with the user.
		helix(p.popupElement, true, true, true, false);
		onRender(() -> {
			// Height index 4 is the one the assertions below expect the program to hold at about 2
			// m.
			p.popupElement.findNiftyControl("dropDownHeight", DropDown.class).selectItemByIndex(4);
			p.popupElement.findNiftyControl("sliderAlgorithm", Slider.class).setValue(10);
			p.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class).setChecked(false);
			return null;
		});
		press(p.popupElement, "hoverButtonOk");
		// The user gives full pitch and yaw: the program holds 2 m, the user turns the aircraft
		key(1, "Up", true);
		// Full left is expected to put the rudder axis at exactly -1, as the user's axis is not
		// held.
		key(1, "Left", true);
		// Waits until the climb passes 1.5 m, then gives the hold 1.5 s to settle before checking
		// the height.
		waitFor(() -> host.moveModel.getHeight() > 1.5f);
		Thread.sleep(1500);
		float heading = onRender(() -> host.moveModel.getHeading());
		onRender(() -> {
			assertEquals(2, host.moveModel.getHeight(), 0.3f);
			// The user holds Up, yet pitch stays below 0.5 because the program owns that axis.
			assertTrue(axes.getPitch() < 0.5f);
			assertEquals(-1, axes.getRudder());
			return null;
		});
		Thread.sleep(200);
		// With the rudder at full, the heading must move more than 0.1 within 200 ms.
		assertNotEquals(heading, onRender(() -> host.moveModel.getHeading()), 0.1f);

		HoverPopup q = onRender(() -> new HoverPopup(host, true, training));
		press(q.popupElement, "hoverButtonCancel");
		// Cancel through the dialog's callback ends the training, which Training.isRunning reports
		// as a static state.
		assertFalse(Training.isRunning());
		// With the hold gone, the still-pressed Up key reaches the pitch axis in full and the
		// aircraft climbs past the held 2 m to above 4 m.
		waitFor(() -> axes.getPitch() == 1);
		waitFor(() -> host.moveModel.getHeight() > 4);
	}

	@Test
	void torqueTrainingHoldsTheTailWhileItRunsStopGivesItBack() throws Exception
	{
		GuiHost host = host();
		AxisSource axes = host.getAxes();
		Training training = new Training(host, true);
		// The second argument is whether a training already runs, read at the moment the dialog is
		// built.
		TorquePopup p = onRender(() -> new TorquePopup(host, Training.isRunning(), training));
		// Only the rudder is held, so the user flies pitch, nick and roll.
		helix(p.popup, false, false, false, true);
		onRender(() -> { p.popup.findNiftyControl("dropDownRotationSpeed", DropDown.class).selectItemByIndex(0); return null; });
		press(p.popup, "torqueButtonOk");
		key(1, "Up", true);
		key(1, "Right", true);
		waitFor(() -> host.moveModel.getHeight() > 2);
		Thread.sleep(1000);
		// Pitch is the user's full Up, while the rudder stays below the user's full Right because
		// the program holds it.
		onRender(() -> { assertEquals(1, axes.getPitch()); assertTrue(axes.getRudder() < 1); return null; });
		float heading = onRender(() -> host.moveModel.getHeading());
		Thread.sleep(300);
		// Held tail: the heading drifts by less than 0.05 over 300 ms.
		assertEquals(heading, onRender(() -> host.moveModel.getHeading()), 0.05f);

		TorquePopup q = onRender(() -> new TorquePopup(host, Training.isRunning(), training));
		press(q.popup, "torqueButtonCancel");
		// Once the training stops, the pressed Right key gives the rudder its full 1 again and the
		// aircraft turns.
		waitFor(() -> axes.getRudder() == 1);
		Thread.sleep(300);
		assertNotEquals(heading, onRender(() -> host.moveModel.getHeading()), 0.1f);
	}

	@Test
	void autorotationTrainingCutsTheMotorOnTime() throws Exception
	{
		GuiHost host = host();
		// Failures are switched off so that only the timed motor cut of this training acts.
		onRender(() -> { FailureSettings.getInstance().setActive(false); return null; });
		AutorotationTraining training = new AutorotationTraining(host);
		AutorotationPopup p = onRender(() -> new AutorotationPopup(host, training));
		// Time index 0 is the setting the assertion below expects to cut the motor between 1 and
		// 1.5 s after OK.
		onRender(() -> { p.popup.findNiftyControl("dropDownArTime", DropDown.class).selectItemByIndex(0); return null; });
		// Time is taken from the update loop's own clock, so render-thread stalls count the same
		// way the training counts them.
		long start = onRender(() -> UpdateLoop.getInstance().getNanos());
		press(p.popup, "autorotationButtonOk");
		assertEquals(0, FailureSettings.getInstance().getArTimeIndex());
		// Directly after OK the motor still runs; the cut comes later.
		assertEquals(1, ControllerBinder.getFlightMode());
		waitFor(() -> ControllerBinder.getFlightMode() == 0);
		long cut = onRender(() -> UpdateLoop.getInstance().getNanos()) - start;
		// The difference is in nanoseconds, and the failure message shows it.
		assertTrue(cut >= 1e9 && cut < 1.5e9, cut + " ns");
		// stopping the training that cut the motor starts it again, and so does a reset
		AutorotationPopup q = onRender(() -> new AutorotationPopup(host, training));
		press(q.popup, "autorotationButtonCancel");
		// Cancelling the training that cut the motor puts flight mode back to 1.
		assertEquals(1, ControllerBinder.getFlightMode());
		// A reset alone must also bring the motor back, even after the mode is forced to 0.
		onRender(() -> { ControllerBinder.setFlightMode(0); Engine.getInstance().reset(); return null; });
		assertEquals(1, ControllerBinder.getFlightMode());
	}

	@Test
	void anActivatedFailureFiresAndActsTheDialogKeepsItsValuesStopEndsIt() throws Exception
	{
		GuiHost host = host();
		AxisSource axes = host.getAxes();
		AutorotationTraining training = new AutorotationTraining(host);
		// Time index 0 is stored first; the failure dialog is built with the same autorotation
		// training.
		onRender(() -> { FailureSettings.getInstance().setArTimeIndex(0); return null; });
		FailurePopup p = onRender(() -> new FailurePopup(host, training));
		onRender(() -> {
			p.popup.findNiftyControl("checkBoxFailuresActive", CheckBox.class).setChecked(true);
			p.popup.findNiftyControl("checkBoxFailure0", CheckBox.class).setChecked(false);
			// Failure 0 stays off and failure 1, the tail rotor loss described below, is switched
			// on.
			p.popup.findNiftyControl("checkBoxFailure1", CheckBox.class).setChecked(true);
			return null;
		});
		press(p.popup, "autorotationButtonOk");
		FailureSettings settings = FailureSettings.getInstance();
		assertTrue(settings.isActive() && !settings.isActivated(0) && settings.isActivated(1));
		// Right after OK the rudder still reads 0; the failure fires later.
		assertEquals(0, onRender(() -> axes.getRudder()));
		// The tail rotor is lost: the torque turns the aircraft, the motor runs on
		waitFor(() -> axes.getRudder() == 0.5f * host.moveModel.getThrottle());
		// The motor keeps running: flight mode is still 1.
		assertEquals(1, ControllerBinder.getFlightMode());

		FailurePopup q = onRender(() -> new FailurePopup(host, training));
		onRender(() -> {
			// Reopened, the dialog shows the saved master switch and per-failure boxes.
			assertTrue(box(q.popup, "checkBoxFailuresActive") && !box(q.popup, "checkBoxFailure0") && box(q.popup, "checkBoxFailure1"));
			return null;
		});
		press(q.popup, "autorotationButtonCancel");
		// Cancel ends the failure, and the rudder returns to 0.
		waitFor(() -> axes.getRudder() == 0);
	}
}
