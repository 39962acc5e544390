/*
 * Replays the client's start by setting UpdateLoop's private firstRun flag. It checks the
 * missing-device warning popup, the progress bar growing while the start screen shows, and the
 * launch count rising by one. The stored launch count is then put back and the popup closed. A
 * second test walks the first-run window through the controller configuration and closes it,
 * checking that setup is marked done and stored.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.scene.WorldTest.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.buttonassign.Onboarding;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.Hud;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.PropertiesFile;

import org.junit.jupiter.api.Test;

/**
 * The client's start: the warning about the devices it lacks, the start screen while the scene
 * loads, and the first-run window.
 */
class StartTest
{
	/** The texts of the element and all below it. */
	static List<String> texts(Element element)
	{
		List<String> texts = new ArrayList<String>();
		// An element's own text comes before its children's, so the list is in depth-first order.
		TextRenderer text = element.getRenderer(TextRenderer.class);
		if (text != null)
			texts.add(text.getOriginalText());
		for (Element child : element.getChildren())
			texts.addAll(texts(child));
		return texts;
	}

	@Test
	void theStartWarnsOfTheMissingDevicesAndShowsTheStartScreenWhileTheSceneLoads() throws Exception
	{
		GuiHost host = host();
		// The client's first frame once more, as after a start (which counts as one)
		Field firstRun = UpdateLoop.class.getDeclaredField("firstRun");
		firstRun.setAccessible(true);
		// Read before the replay so the final check can expect exactly one more launch.
		int launches = host.getLaunchCount();
		onRender(() -> { firstRun.set(UpdateLoop.getInstance(), true); return null; });
		waitFor(() -> Hud.getInstance().isStartScreenShown());
		assertTrue(onRender(() -> texts(host.getNifty().getTopMostPopup())).contains("No Joystick found. openAL sound driver couldn't be found"));

		Set<String> progress = new LinkedHashSet<String>();
		// Polls every 5 ms while the start screen shows. The set keeps each distinct width once,
		// in the order first seen.
		while (onRender(() -> Hud.getInstance().isStartScreenShown()))
		{
			progress.add(onRender(() -> host.getScreen().findElementById("progress").getConstraintWidth().toString()));
			Thread.sleep(5);
		}
		// At least three widths, and the first seen is "5.0%", so the bar grew in steps as loading
		// went on.
		assertTrue(progress.size() >= 3 && progress.iterator().next().equals("5.0%"), "the bar grows with the loading: " + progress);
		assertFalse(host.isLoading());
		assertNull(onRender(() -> host.getScreen().findElementById("progress")), "removed once loaded");
		assertEquals(launches + 1, host.getLaunchCount());

		// Closes the warning popup, which is still the topmost one.
		onRender(() -> { NiftyManager.getInstance().unregister(host.getNifty().getTopMostPopup().getId()); return null; });
		Field start = GuiHost.class.getDeclaredField("start");
		start.setAccessible(true);
		// The host's private start PropertiesFile gets the launch count from before the replay and
		// is stored, so the file is as it was.
		onRender(() -> { ((PropertiesFile) start.get(host)).set("launchCount", launches); ((PropertiesFile) start.get(host)).store(); return null; });
	}

	@Test
	void theFirstRunWindowOpensTheControllerConfigurationAndOnceClosedIsDoneForGood() throws Exception
	{
		GuiHost host = host();
		// The first-run window is only meaningful while setup isn't done yet.
		assertFalse(host.isSetupDone());
		// The engine is paused before the window opens; closing it must resume the engine.
		onRender(() -> { Engine.getInstance().pause(); new Onboarding(host); return null; });
		Element window = onRender(() -> host.getNifty().findPopupByName("popupOnboarding"));
		assertTrue(onRender(() -> String.join(" ", texts(window))).contains("set up your controller"));

		press(window, "onboardingButtonController");
		assertTrue(NiftyManager.getInstance().isActive("popupController"), "the controller configuration");
		// Cancel closes the controller popup and leaves the first-run window open.
		press(onRender(() -> host.getNifty().findPopupByName("popupController")), "controllerButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive("popupController"));

		press(window, "onboardingButtonClose");
		assertFalse(NiftyManager.getInstance().isActive("popupOnboarding"));
		assertFalse(Engine.getInstance().isPaused());
		assertTrue(host.isSetupDone());
		// A fresh read of start.properties shows the flag was written.
		assertTrue(new PropertiesFile("start.properties").getBoolean("setupDone", false), "kept for the next start");
	}
}
