/*
 * Drives the flight-curve popup through the shared test host, filling it from the singleton
 * DroneSetup the way its menu item does, then changing controls on the render thread and pressing
 * buttons by id. shown flattens every curve control into one array, so a save and load round trip
 * can be compared value for value. idleUp1 sets idle-up 1's curves through the window, and frame
 * runs one simulated update with keys held, so the shaping of each axis can be checked as numbers.
 * The tests share the singleton setup and the current flight mode, so tests that change them put
 * back flight mode 1 or the default curves before they end.
 */
package net.ZaldeVel.buttonassign;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.content.listing.ContentEntry;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.PitchCurveController;
import net.ZaldeVel.nifty.SelectionItemController;
import net.ZaldeVel.nifty.StickCurveController;
import net.ZaldeVel.sim.DroneSetup;
import net.ZaldeVel.sim.model.CurveSender;

import org.junit.jupiter.api.Test;

/** Opens the stick-curve window as its menu item will, changes its controls and presses its buttons. */
class FlightCurveWindowTest
{
	/**
	 * Suffixes of the four idle-up sets; control ids are "idleUp" + set + axis, and sets 1, 2, 3
	 * and AR map to indexes 0 to 3 of the stored curve arrays, as the assertions below show.
	 */
	static final String[] SETS = { "1", "2", "3", "AR" };

	/** Opens the window with the aircraft's setup, as the menu item will. */
	static FlightCurveWindow open(boolean pitch) throws Exception
	{
		DroneSetup s = DroneSetup.getInstance();
		return onRender(() -> {
			// Built inside onRender because the window creates its Nifty elements there; pitch is
			// the only argument these tests vary in this position.
			FlightCurveWindow w = new FlightCurveWindow(host(), 1, 0, s, s, true, pitch, true, s);
			// Types 1 to 3 are the three stick axes, each with expo, dual rate and dead band; the
			// pitch curves go in as type 4 and the throttle curves as type 5.
			for (int type = 1; type <= 3; type++)
				w.setStickCurves(type, s.getExpo(type), s.getDualRate(type), s.getDeadBand(type));
			w.setCurveValues(4, s.getPitchCurves());
			w.setCurveValues(5, s.getThrottleCurves());
			w.setFlightModes(s.getFlightModes()[0], s.getFlightModes()[1], s.getFlightModes()[2]);
			// Started last, so the popup opens with the values just given.
			w.onScreenStart();
			return w;
		});
	}

	static StickCurveController stick(FlightCurveWindow w, String id)
	{
		return w.popup.findControl(id, StickCurveController.class);
	}

	static PitchCurveController curve(FlightCurveWindow w, String id)
	{
		return w.popup.findControl(id, PitchCurveController.class);
	}

	/** Every curve value the window shows, in the stored sign. */
	static int[] shown(FlightCurveWindow w) throws Exception
	{
		return onRender(() -> {
			// Each set gives 19 values: 3 axes with 3 values each (9), plus 5 points of the pitch
			// and throttle curves (10), so 4 sets need 76 slots.
			int[] v = new int[4 * 19];
			int n = 0;
			for (String set : SETS)
			{
				for (String axis : new String[] { "Nick", "Roll", "Rudder" })
				{
					StickCurveController c = stick(w, "idleUp" + set + axis);
					v[n++] = (int) c.getExpo();
					v[n++] = (int) c.getDR();
					v[n++] = c.getDeadBand10();
				}
				for (int j = 0; j < 5; j++)
				{
					// The curve controls hold the negated stored value, so it is negated back; the
					// AR throttle assertion in the first test compares the same way.
					v[n++] = -(int) curve(w, "idleUp" + set + "Pitch").getVal(j);
					v[n++] = -(int) curve(w, "idleUp" + set + "Throttle").getVal(j);
				}
			}
			return v;
		});
	}

	@Test
	void opensSavedValuesOnTheFlightModesTabOkAppliesOkSaveSavesCancelKeeps() throws Exception
	{
		DroneSetup s = DroneSetup.getInstance();
		// Flight mode 3 makes the window open on the third tab, index 2, as checked below.
		ControllerBinder.setFlightMode(3);
		FlightCurveWindow w = open(true);
		onRender(() -> {
			assertEquals(2, w.popup.findNiftyControl("flightTabGroup", TabGroup.class).getSelectedTabIndex());
			assertEquals(s.getDualRate(2)[1], (int) stick(w, "idleUp2Nick").getDR());
			assertEquals(s.getThrottleCurves()[3][4], -(int) curve(w, "idleUpARThrottle").getVal(4));
			// Expo 30, dual rate 80 and a dead band of 15 for set 2's nick axis, which lands at
			// getExpo(2)[1] and getDeadBand(2)[1].
			stick(w, "idleUp2Nick").setExpoDRDeadBeand(30, 80, 15);
			curve(w, "idleUp3Pitch").setVals(new int[] { -90, -40, 10, 60, 95 });
			// Slider value 40 is stored as a roll feed-forward of 0.4 for set AR, index 3.
			w.popup.findNiftyControl("sliderARFFRoll", Slider.class).setValue(40);
			// Item index 3 of set 1's flight-mode drop-down becomes getFlightModes()[0].
			w.popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class).selectItemByIndex(3);
			return null;
		});
		press(w.popup, "flightCurveButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupFlightCurve"));
		assertEquals(30, s.getExpo(2)[1]);
		assertEquals(15, s.getDeadBand(2)[1]);
		assertArrayEquals(new int[] { -90, -40, 10, 60, 95 }, s.getPitchCurves()[2]);
		assertEquals(0.4f, s.getRollFeedForward()[3], 1e-6f);
		assertEquals(3, s.getFlightModes()[0]);
		// A new DroneSetup reads what is stored, so its expo still 0 shows that OK only applied
		// the change to the singleton.
		assertEquals(0, new DroneSetup().getExpo(2)[1], "applied, not saved");

		FlightCurveWindow q = open(true);
		// Cancel must drop this -50, leaving the 30 applied before.
		onRender(() -> { stick(q, "idleUp2Nick").setExpoDRDeadBeand(-50, 60, 0); return null; });
		press(q.popup, "flightCurveButtonCancel");
		assertEquals(30, s.getExpo(2)[1]);

		FlightCurveWindow r = open(true);
		// The reopened window shows the applied slider value, read back from the setup.
		assertEquals(40, onRender(() -> (int) r.popup.findNiftyControl("sliderARFFRoll", Slider.class).getValue()));
		press(r.popup, "flightCurveButtonOkSave");
		// A fresh DroneSetup confirms that OK Save wrote every change that OK had applied.
		DroneSetup fresh = new DroneSetup();
		assertEquals(30, fresh.getExpo(2)[1]);
		assertArrayEquals(new int[] { -90, -40, 10, 60, 95 }, fresh.getPitchCurves()[2]);
		assertEquals(0.4f, fresh.getRollFeedForward()[3], 1e-6f);
		assertEquals(3, fresh.getFlightModes()[0]);
		// Puts back flight mode 1 for the other tests, which open the window expecting it.
		ControllerBinder.setFlightMode(1);
	}

	@Test
	void saveWritesACurveFileThatTheLoadPickerReadsBack() throws Exception
	{
		// Copies the preview image from data/images into the image directory when it is not
		// already there.
		Path preview = Paths.get(AssetHub.getImageDirectory(), "curvepreview.jpg");
		Files.createDirectories(preview.getParent());
		if (!Files.exists(preview))
			Files.copy(Paths.get("data/images/curvepreview.jpg"), preview);
		FlightCurveWindow w = open(true);
		onRender(() -> {
			stick(w, "idleUp1Nick").setExpoDRDeadBeand(25, 90, 5);
			stick(w, "idleUpARRudder").setExpoDRDeadBeand(-40, 70, 12);
			curve(w, "idleUp2Pitch").setVals(new int[] { -80, -30, 5, 45, 85 });
			curve(w, "idleUp3Throttle").setVals(new int[] { 10, 30, 55, 70, 100 });
			return null;
		});
		// Snapshot of all 76 shown values after the edits, taken before the save.
		int[] saved = shown(w);
		press(w.popup, "flightCurveButtonSaveCurve");
		Element dialog = host().getNifty().findPopupByName("popupSaveCurve");
		onRender(() -> {
			dialog.findNiftyControl("saveCurveName", TextField.class).setText("Soft hover");
			dialog.findNiftyControl("saveCurveComment", TextField.class).setText("for the first flights");
			return null;
		});
		press(dialog, "saveCurveButtonOk");
		// The curve is saved as an XML file named after the curve, inside a folder of the same
		// name.
		assertTrue(Files.exists(Paths.get(AssetHub.getCurveDirectory(), "Soft hover", "Soft hover.xml")));

		// Overwrites two controls, so the load below has something to restore.
		onRender(() -> { stick(w, "idleUp1Nick").setExpoDRDeadBeand(0, 100, 0); curve(w, "idleUp2Pitch").setVals(new int[5]); return null; });
		assertFalse(Arrays.equals(saved, shown(w)));
		press(w.popup, "flightCurveButtonLoadCurve");
		ContentEntry[] entries = host().getSession().getCatalog().getFiles();
		// Load picker items have ids "item." plus the entry's position in the catalog, so the
		// index of the entry named "Soft hover" selects it.
		int index = Arrays.asList(entries).indexOf(Arrays.stream(entries).filter(e -> e.getName().equals("Soft hover")).findFirst().get());
		Element picker = host().getNifty().findPopupByName("popupLoad");
		onRender(() -> { picker.findControl("item." + index, SelectionItemController.class).setFocusFromExtern(); return null; });
		press(picker, "loadButtonOk");
		// Loading the saved file restores every value, including the two overwritten ones.
		assertArrayEquals(saved, shown(w));
		press(w.popup, "flightCurveButtonCancel");
	}

	@Test
	void anEmptyNameIsRefusedWithAMessage() throws Exception
	{
		String[] result = new String[1];
		Element dialog = onRender(() -> {
			// The callback only records the name, so result[0] stays null unless the dialog
			// accepts the input.
			new SaveCurveDialog(host(), CurveType.STICK_CURVE, (name, comment, type) -> result[0] = name);
			return host().getNifty().findPopupByName("popupSaveCurve");
		});
		// A name of spaces only counts as empty.
		onRender(() -> { dialog.findNiftyControl("saveCurveName", TextField.class).setText("  "); return null; });
		press(dialog, "saveCurveButtonOk");
		assertNull(result[0]);
		Element message = onRender(() -> host().getNifty().getTopMostPopup());
		// The refusal appears as the topmost popup, whose id starts with popupDialog; its OK
		// button's id is that id plus "Ok".
		assertTrue(message.getId().startsWith("popupDialog"), message.getId());
		press(message, message.getId() + "Ok");
		assertTrue(NiftyManager.getInstance().isActive("popupSaveCurve"), "the dialog stays");
		press(dialog, "saveCurveButtonCancel");
		// After Cancel no popup is left active.
		assertFalse(NiftyManager.getInstance().isActive());
	}

	@Test
	void withoutPitchThePitchValuesLeaveTheThrottleCurveAlone() throws Exception
	{
		// Each row is one set's five throttle points; set 3's middle point is 50, while every
		// pitch row has 0 there.
		int[][] throttle = { { 0, 20, 40, 60, 80 }, { 5, 25, 45, 65, 85 }, { 10, 30, 50, 70, 90 }, { 15, 35, 55, 75, 95 } };
		int[][] pitch = { { -90, -45, 0, 45, 90 }, { -90, -45, 0, 45, 90 }, { -90, -45, 0, 45, 90 }, { -90, -45, 0, 45, 90 } };
		FlightCurveWindow w = onRender(() -> {
			DroneSetup s = DroneSetup.getInstance();
			FlightCurveWindow window = new FlightCurveWindow(host(), 1, 0, s, s, true, false, true, s);
			// Throttle is set before pitch, so if the pitch values were written over the throttle
			// curve, set 3's middle point would read 0 instead of 50.
			window.setCurveValues(5, throttle);
			window.setCurveValues(4, pitch);
			window.onScreenStart();
			return window;
		});
		assertEquals(50, onRender(() -> -(int) curve(w, "idleUp3Throttle").getVal(2)));
		press(w.popup, "flightCurveButtonCancel");
	}

	/** Sets idle-up 1's roll, yaw, pitch and throttle curves in the window and OK, or puts back their defaults. */
	static void idleUp1(boolean shaped) throws Exception
	{
		ControllerBinder.setFlightMode(1);
		FlightCurveWindow w = open(true);
		onRender(() -> {
			// Shaped: roll gets expo 100 at dual rate 50; yaw gets dual rate 90 with a dead band
			// value of 100. Unshaped puts back expo 0, dual rate 100 and no dead band.
			stick(w, "idleUp1Roll").setExpoDRDeadBeand(shaped ? 100 : 0, shaped ? 50 : 100, 0);
			stick(w, "idleUp1Rudder").setExpoDRDeadBeand(0, shaped ? 90 : 100, shaped ? 100 : 0);
			// Shaped pitch flattens the upper half to 0, 10, 20; the default is the straight line
			// from -100 to 100 and a throttle flat at 100.
			curve(w, "idleUp1Pitch").setVals(shaped ? new int[] { -100, -50, 0, 10, 20 } : new int[] { -100, -50, 0, 50, 100 });
			curve(w, "idleUp1Throttle").setVals(shaped ? new int[] { 0, 25, 50, 75, 100 } : new int[] { 100, 100, 100, 100, 100 });
			return null;
		});
		press(w.popup, "flightCurveButtonOk");
	}

	/**
	 * A frame of a quarter second with Page Up, D and Right held from the centre, which moves pitch,
	 * yaw and roll to 0.5: the aircraft's pitch, roll, yaw and throttle after it.
	 */
	static float[] frame() throws Exception
	{
		return onRender(() -> {
			// Clears both devices, so no key held in an earlier frame carries over.
			InputDevice.get(1).clear();
			InputDevice.get(2).clear();
			InputDevice.get(1).onAction("stick1Up", true, 0);
			InputDevice.get(1).onAction("stick1Right", true, 0);
			InputDevice.get(2).onAction("stick2Right", true, 0);
			host().simpleUpdate(0.25f);
			InputDevice.get(1).clear();
			InputDevice.get(2).clear();
			AxisSource axes = host().getAxes();
			// Order of the result: pitch, aileron (roll), rudder (yaw), throttle.
			return new float[] { axes.getPitch(), axes.getAileron(), axes.getRudder(), host().moveModel.getThrottle() };
		});
	}

	@Test
	void theCurvesOfTheFlightModesSetShapeTheAxesOnTheirWayToTheAircraftTheDefaultsLeaveThem() throws Exception
	{
		idleUp1(true);
		// pitch curve at 0.5: 10; roll: 0.5³ at dual rate 50; yaw: past the dead band of 10 %, 90 %; throttle 0.8 at 75 %
		assertArrayEquals(new float[] { 0.1f, 0.0625f, 0.4f, 0.6f }, frame(), 1e-6f);
		idleUp1(false);
		// With the defaults the three axes arrive as read, at 0.5, and throttle at 0.8.
		assertArrayEquals(new float[] { 0.5f, 0.5f, 0.5f, 0.8f }, frame(), 1e-6f);
	}

	@Test
	void eachIgnoreFlagOfTheControllerLeavesItsAxesAsTheyCome() throws Exception
	{
		idleUp1(true);
		// Ignoring expo and dual rate puts roll and yaw back to 0.5, while the pitch and throttle
		// curves still give 0.1 and 0.6.
		onRender(() -> { host().setExpoDualRateIgnored(true); return null; });
		assertArrayEquals(new float[] { 0.1f, 0.5f, 0.5f, 0.6f }, frame(), 1e-6f);
		// Ignoring pitch and thrust instead puts pitch back to 0.5 and throttle to 0.8, while roll
		// and yaw stay shaped.
		onRender(() -> { host().setExpoDualRateIgnored(false); host().setPitchThrustIgnored(true); return null; });
		assertArrayEquals(new float[] { 0.5f, 0.0625f, 0.4f, 0.8f }, frame(), 1e-6f);
		onRender(() -> { host().setPitchThrustIgnored(false); return null; });
		idleUp1(false);
	}

	/** Counts the curves it is sent. */
	static final class Sender implements CurveSender
	{
		/**
		 * Counts calls to either overload, with pitch curves or without.
		 */
		int sent;
		public void sendCurves(int[] a, int[] b, int[] c, int[] d, int[] e, int[] f, int[] g, int[] h, int[] i, int[][] p, int[][] t) { sent++; }
		public void sendCurves(int[] a, int[] b, int[] c, int[] d, int[] e, int[] f, int[] g, int[] h, int[] i, int[][] t) { sent++; }
	}

	@Test
	void aWindowStartedAgainOrReopenedHandlesEachClickOnce() throws Exception
	{
		Sender sender = new Sender();
		FlightCurveWindow w = onRender(() -> new FlightCurveWindow(host(), 1, 0, sender, null, true, true, false, null));
		onRender(() -> { w.onScreenStart(); return null; });
		onRender(() -> { w.onScreenStart(); return null; });
		// Two starts leave one subscriber on the OK id, so one press below sends the curves once.
		assertEquals(1, host().getNifty().getEventService().getSubscribers("flightCurveButtonOk").size());
		press(w.popup, "flightCurveButtonOk");
		assertEquals(1, sender.sent);
		// Started twice, the popup was put on the screen twice: the second time goes as well.
		onRender(() -> { host().getNifty().closePopup("popupFlightCurve"); return null; });

		// Reopened after the close, the window again handles a press once, taking the count from 1
		// to 2.
		onRender(() -> { w.onScreenStart(); return null; });
		press(w.popup, "flightCurveButtonOk");
		assertEquals(2, sender.sent);
		assertFalse(NiftyManager.getInstance().isActive());
		// The OK press closed the last popup, leaving none on the screen.
		assertNull(onRender(() -> host().getNifty().getTopMostPopup()));
	}
}
