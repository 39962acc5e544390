/*
 * Runs the VControl stick through the client in a fixed order, each test building on the file
 * state the previous one left. It checks the defaults written for a stick without a file. It then
 * checks idle-up detection from a button, and axes with expo and inversion. Last come buttons and
 * analog buttons in normal and push mode, each stepped through StandIn's axis and button helpers.
 * Each change is applied by editing VControl.xml and reloading it, the way a user would, and
 * AfterAll puts the file back.
 */
package net.ZaldeVel.controller;

import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.controller.StandIn.axis;
import static net.ZaldeVel.controller.StandIn.button;
import static net.ZaldeVel.controller.StandIn.frames;
import static net.ZaldeVel.controller.StandIn.host;
import static net.ZaldeVel.controller.StandIn.input;
import static net.ZaldeVel.controller.StandIn.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.math.Vector3f;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.config.ControllerConfig;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.nifty.ControllerBinder;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The stand-in stick "VControl" as the client finds it at its start: its file gets the VControl
 * defaults; its axes fly the aircraft with the calibration, inversion and expo of its file; its
 * buttons and analog buttons run their functions, as they are or in push (toggle) mode.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StickTest
{
	static String file() throws Exception
	{
		host();
		return AssetHub.getConfigDirectory() + "VControl.xml";
	}

	@AfterAll
	static void restore() throws Exception
	{
		StandIn.restoreFile();
	}

	/** Changes the stick's file (keys and values in pairs) and has the client read it again. */
	static void change(String... pairs) throws Exception
	{
		// Loads the current file, so pairs not named keep their values; an odd number of arguments
		// would overrun the array at pairs[i + 1].
		ControllerConfig config = new ControllerConfig(file(), true);
		for (int i = 0; i < pairs.length; i += 2)
			config.set(pairs[i], pairs[i + 1]);
		config.save();
		// Reload on the render thread so the client uses the new values before the test moves the
		// stick.
		onRender(() -> { input().reloadConfig(); return null; });
	}

	@Test
	@Order(1)
	void aVControlWithoutFileGetsItsDefaultsForAllTwelveButtons() throws Exception
	{
		ControllerManager input = input();
		assertEquals("VControl", input.getControllerName());
		assertTrue(input.hasAvailableController());
		assertEquals(6, input.getAxisCount());
		assertEquals("XRotation", input.getAxisName(3));
		assertEquals(12, input.getButtonCount());
		// The first four buttons get default functions and the other eight get none.
		assertArrayEquals(new String[] { "idleUp1", "autoRotation", "idleUp2", "idleUp3", "none", "none", "none", "none", "none",
				"none", "none", "none" }, input.getButtonKeyNames());
		ControllerConfig config = new ControllerConfig(file(), true);
		assertEquals("XRotation", config.get("Pitch"));
		assertEquals("true", config.get("InvertYaw"));
		for (int i = 1; i <= 12; i++)
			assertEquals("false", config.get("MomentaryButton" + i), "button " + i);
	}

	@Test
	@Order(2)
	void idleUp3OnAButtonCountsAsIdleUp() throws Exception
	{
		// Clears buttons 1 to 3, leaves one key and no analog buttons. Only Button4 can then
		// supply idle up, so hasIdleUp follows that one setting.
		change("Button1", "none", "Button2", "none", "Button3", "none", "Button4", "idleUp3", "Keyboard", "57,resetHelicopter",
				"AnalogButton", "");
		assertTrue(input().hasIdleUp());
		change("Button4", "none");
		assertFalse(input().hasIdleUp());
	}

	@Test
	@Order(3)
	void theAxesFlyTheAircraftWithInversionAndExpo() throws Exception
	{
		// With ExpoXAxis at 0.5, axis 0 at 0.5 must come out as aileron 0.3125, not 0.5.
		change("ExpoXAxis", "0.5", "InvertNick", "true");
		axis(3, 1);
		waitFor(() -> host().getAxes().getPitch() == 1 && host().moveModel.getHeight() > 1);
		axis(0, 0.5f);
		waitFor(() -> host().getAxes().getAileron() == 0.3125f);
		axis(1, 0.5f);
		waitFor(() -> host().getAxes().getElevator() == -0.5f);
		axis(2, 0.5f);
		// The rudder turns out negative though only Nick was inverted here, because the default
		// file already has InvertYaw true.
		waitFor(() -> host().getAxes().getRudder() == -0.5f);
		axis(0, 0);
		axis(1, 0);
		axis(2, 0);
		// Full negative pitch lets the aircraft sink until its height reaches exactly 0.
		axis(3, -1);
		waitFor(() -> host().moveModel.getHeight() == 0);
		assertEquals(-1, host().getAxes().getPitch());
	}

	@Test
	@Order(4)
	void buttonsRunTheirFunctionOncePerPressAndInPushModeOncePerLatch() throws Exception
	{
		// Button5 gets pause, and Button6 gets idleUp2 in push mode.
		change("Button5", "togglePauseFunction", "Button6", "idleUp2", "MomentaryButton6", "true");
		button(4, true);
		waitFor(() -> Engine.getInstance().isPaused());
		// Five more input frames with the button held must not toggle pause again.
		frames(5);
		assertTrue(Engine.getInstance().isPaused(), "held, it acts once");
		button(4, false);
		button(4, true);
		waitFor(() -> !Engine.getInstance().isPaused());
		button(4, false);

		onRender(() -> { ControllerBinder.setFlightMode(1); return null; });
		button(5, true);
		waitFor(() -> ControllerBinder.getFlightMode() == 2);
		button(5, false);
		// Mode is set back to 1 while button 6 is still latched, so any repeat action would show
		// as 2.
		onRender(() -> { ControllerBinder.setFlightMode(1); return null; });
		frames(5);
		assertEquals(1, ControllerBinder.getFlightMode(), "latched, it acts once");
		// This second press and release only releases the latch, so the mode stays 1; the third
		// press acts again.
		button(5, true);
		button(5, false);
		frames(5);
		assertEquals(1, ControllerBinder.getFlightMode(), "let go of the latch");
		button(5, true);
		waitFor(() -> ControllerBinder.getFlightMode() == 2);
		button(5, false);
	}

	@Test
	@Order(5)
	void analogButtonsWithInversionThresholdAndPushMode() throws Exception
	{
		// Axis 4 is at full before the knob exists, so with inversion it starts inactive and does
		// not reset on load.
		axis(4, 1);
		change("AnalogButton", "Knob,4,1,0,2,resetHelicopter,0;Toggle,5,0,0,1,togglePauseFunction,1");
		AnalogButton knob = (AnalogButton) input().getAnalogButtons().get(0);
		assertEquals("Knob,4,1,0.0,2.0,resetHelicopter,0", knob.serialize());
		axis(4, 0.26f);
		// The knob scales by 2, so 0.26 gives 0.52; that is above the 0.5 threshold and inactive
		// because inverted.
		assertFalse(onRender(() -> knob.isActive(input())), "0.52 is above the threshold, inverted");
		// Lift the aircraft first so the knob's reset has a visible effect.
		axis(3, 1);
		waitFor(() -> host().moveModel.getHeight() > 1);
		axis(3, 0);
		axis(4, 0.25f);
		// 0.25 gives exactly 0.5, not above the threshold, so the inverted knob is active and
		// resets.
		assertTrue(onRender(() -> knob.isActive(input())), "0.5 is not above the threshold");
		waitFor(() -> host().moveModel.getPosition().equals(new Vector3f(0, 0, 0)));
		axis(4, 1);

		// Toggle is in push mode on axis 5: the first push pauses, the second only releases the
		// latch, and the third resumes.
		axis(5, 1);
		waitFor(() -> Engine.getInstance().isPaused());
		axis(5, 0);
		axis(5, 1);
		axis(5, 0);
		frames(5);
		assertTrue(Engine.getInstance().isPaused(), "the second push lets go of the latch");
		axis(5, 1);
		waitFor(() -> !Engine.getInstance().isPaused());
		axis(5, 0);
	}
}
