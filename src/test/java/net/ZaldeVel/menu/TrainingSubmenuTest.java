/*
 * Drives the training submenu and the client's main menu bar through the shared test host,
 * clicking items as a user would and checking what each one starts, stops or opens. Every Nifty
 * and scene access goes through onRender so it runs on the render thread, and waitFor polls a
 * condition there until it holds. The page checks hide an HTML page from the data directory, wait
 * for the page thread's HeadlessException and then look for the page's name in the error log. Each
 * test puts back what it changed (training, tutorial, flight, airport, language) in a finally
 * block.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.menu.SimulationSubmenuTest.click;
import static net.ZaldeVel.menu.SimulationSubmenuTest.dataFile;
import static net.ZaldeVel.menu.SimulationSubmenuTest.sub;
import static net.ZaldeVel.menu.SimulationSubmenuTest.text;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.camera.CameraSettings;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.hover.Training;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.model.PilotPosition;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.scene.ShowSlipMeterOption;
import net.ZaldeVel.tutorial.Tutorial;

import org.junit.jupiter.api.Test;
import org.openmali.vecmath2.Point3f;

/**
 * The training menu clicked as the user does: its dialogs start and stop the trainings, the pages
 * and lessons open; and the pilot positions' list on the menu bar's own entry.
 */
class TrainingSubmenuTest
{
	/**
	 * Builds a fresh TrainingSubmenu on the render thread and fills it, so item indices follow the
	 * order fillMenuItems adds them and no earlier test's menu is reused.
	 */
	static MenuItemList menu() throws Exception
	{
		return onRender(() -> {
			TrainingSubmenu m = new TrainingSubmenu(UiScale.forGame(host()), host(), host().getNifty(), host().getScreen());
			m.fillMenuItems();
			return m.getMenu();
		});
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Polls up to 500 times with 10 ms sleeps, about five seconds; the last assertTrue checks
		// once more, so a timeout fails the test instead of passing silently.
		for (int i = 0; i < 500 && !onRender(condition); i++)
			Thread.sleep(10);
		assertTrue(onRender(condition));
	}

	static Element popup(String id) throws Exception
	{
		return host().getNifty().findPopupByName(id);
	}

	/** The text of the message on top, which is closed. */
	static String shown() throws Exception
	{
		return onRender(() -> {
			Element top = host().getNifty().getTopMostPopup();
			// Unregistering closes the top message, so later checks don't find it still on top;
			// the element is still read after that.
			NiftyManager.getInstance().unregister(top.getId());
			// The message text sits three first-child levels below the window content; a change to
			// the popup's layout moves it out of this path.
			Element text = top.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0);
			return text.getRenderer(TextRenderer.class).getOriginalText();
		});
	}

	/**
	 * Takes the page away and does the click; the page's thread logs the page it reads, then fails to
	 * put its window up without a display.
	 */
	static void opens(String page, MenuItemList list, int item) throws Exception
	{
		// Deleting the log first means any page name found later was written by this click; "away"
		// is a sibling in the data directory, so the move is a rename.
		Path file = Paths.get(AssetHub.getDataPath(), page), away = file.resolveSibling("away"), log = Paths.get(AssetHub.getBasePath(), "errorlog.txt");
		Files.deleteIfExists(log);
		Files.move(file, away);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		AtomicBoolean tried = new AtomicBoolean();
		// Without a display the page thread dies with an uncaught HeadlessException; this handler
		// records that, which tells waitFor the thread has already read (or failed to read) its
		// page.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> tried.set(e instanceof HeadlessException));
		try
		{
			click(list, item);
			waitFor(tried::get);
			assertTrue(Files.readString(log).contains("/" + page + ":"), page);
		}
		finally
		{
			// The old handler and the page are put back even when the assertion fails, so later
			// tests find both.
			Thread.setDefaultUncaughtExceptionHandler(handler);
			Files.move(away, file);
		}
	}

	@Test
	void theDialogsStartAndStopTheTrainings() throws Exception
	{
		MenuItemList m = menu();
		assertEquals("Hover training", text(m, 0));
		try
		{
			// Item 0 opens the hover dialog, and its OK starts the training.
			click(m, 0);
			press(popup("popupHover"), "hoverButtonOk");
			assertTrue(Training.isRunning());
			// a training running, the torque dialog offers to stop it
			click(m, 1);
			Element torque = popup("popupTorque");
			assertEquals("Stop training", onRender(() -> torque.findNiftyControl("torqueButtonCancel", Button.class).getText()));
			press(torque, "torqueButtonCancel");
			assertFalse(Training.isRunning());
			// The autorotation and failure dialogs both close through the same
			// autorotationButtonCancel id.
			click(m, 2);
			press(popup("popupAutorotation"), "autorotationButtonCancel");
			click(m, 3);
			press(popup("popupFailure"), "autorotationButtonCancel");
			click(m, 4);
			assertFalse(NiftyManager.getInstance().isActive());
		}
		finally
		{
			// Cancels the training whether or not it got started and resets the engine, so the
			// next test starts from rest.
			onRender(() -> { new Training(host(), false).onCancelled(); Engine.getInstance().reset(); return null; });
		}
	}

	@Test
	void thePagesAndLessonsOpenLessonTwoOnlyInA3DScene() throws Exception
	{
		// Item 5 holds the pages, item 6 the tutorial lessons.
		MenuItemList m = menu(), pages = sub(m, 5), lessons = sub(m, 6);
		assertEquals("Tutorial", text(m, 6));
		opens("funneltraining_e.html", pages, 1);
		try
		{
			// Lesson index 2 shows the localized step-3 text; index 1 is refused in the host's
			// scene with the message below.
			click(lessons, 2);
			assertEquals(LocaleManager.getInstance().getLocalizer().getString("tutorialStep3"), shown());
			click(lessons, 1);
			assertEquals("The promenade can only be flown in a 3-D scene.", shown());
		}
		finally
		{
			onRender(() -> { Tutorial.getInstance().stop(); Engine.getInstance().reset(); return null; });
		}
	}

	@Test
	void theSlipTrainingShowsTheSlipMeterAndForAPlaneItsPage() throws Exception
	{
		MenuItemList lessons = sub(menu(), 6);
		String flown = host().getAircraftModel().getFileName();
		try
		{
			// The slip meter is turned off first so the later check proves the lesson turned it
			// on; a plane is loaded so lesson 7 reads the plane page.
			onRender(() -> { ShowSlipMeterOption.getInstance().disable(); host().loadFlight(dataFile("plane/YellowGlider/YellowGlider.xml"), null, 0, 0); return null; });
			opens("tailtraining_plane_e.html", lessons, 7);
			assertTrue(ShowSlipMeterOption.getInstance().isEnabled());
		}
		finally
		{
			// Reloads the aircraft that was flown before the test.
			onRender(() -> { host().loadFlight(flown, null, 0, 0); return null; });
		}
	}

	static boolean at(Point3f p) throws Exception
	{
		Point3f c = Cameras.get(1).getPosition();
		// Sum of absolute coordinate differences against 1e-3: camera (1, 2, 3) and p (1, 2,
		// 3.0005) give 0.0005, so true.
		return Math.abs(c.getX() - p.getX()) + Math.abs(c.getY() - p.getY()) + Math.abs(c.getZ() - p.getZ()) < 1e-3f;
	}

	@Test
	void thePilotPositionsAreOnTheBarsOwnEntryTheFirstChosenThenTheOneClicked() throws Exception
	{
		GuiHost host = host();
		String airport = host.getSkyDome().getSkyName();
		// Raw map keyed by short: -1 is the first position and 0 the second, as the checks below
		// use them.
		HashMap positions = host.getSkyDome().getPilotPositions();
		PilotPosition first = (PilotPosition) positions.get((short) -1), second = (PilotPosition) positions.get((short) 0);
		// the viewer where the pilot stands, not in the first-person view
		onRender(() -> {
			CameraSettings.forCamera(1).apply(true, true, true, 1.5f, 1, 0.2f, 0.2f, 1, 0.3f, 0.3f, 0.5f, true, false, 10, 2, 60, false, -1, 2, 0);
			GuiHost.saveSettings();
			// Starting at the second position makes the refresh's move back to the first one
			// visible to waitFor.
			Cameras.get(1).setPilotPosition(second.position);
			return null;
		});
		// the main menu's bar, as the client builds it at its start
		MenuItemList bar = host.overlay.getMenu();
		// Refreshing rebuilds the bar's pilot-position entry, which also puts the camera at the
		// first position.
		onRender(() -> { host.pilotMenu.refresh(); return null; });
		try
		{
			assertEquals("Options", text(bar, 8));
			assertEquals("Pilot position", text(bar, 9));
			assertEquals(second.label, text(sub(bar, 9), 1));
			waitFor(() -> at(first.position));
			click(sub(bar, 9), 1);
			waitFor(() -> at(second.position));

			// Picks whichever of the two airports isn't loaded, so the load really changes the
			// positions.
			String other = airport.equals("Scene3DMeadow") ? "Harbour" : "Scene3DMeadow";
			onRender(() -> { host.getSceneLoader().loadAirport(other, (short) -2, false, false, 0); return null; });
			// After the new airport loads, the entry's first item is its own -1 position.
			assertEquals(((PilotPosition) host.getSkyDome().getPilotPositions().get((short) -1)).label, text(sub(bar, 9), 0));
			onRender(() -> { LocaleManager.getInstance().setLanguage(1); return null; });
			assertEquals("Pilotenposition", text(bar, 9));
		}
		finally
		{
			onRender(() -> {
				LocaleManager.getInstance().setLanguage(0);
				// Restores the language before reloading the first airport, whose positions and
				// labels the other tests expect.
				host.getSceneLoader().loadAirport(airport, (short) -2, false, false, 0);
				return null;
			});
		}
	}
}
