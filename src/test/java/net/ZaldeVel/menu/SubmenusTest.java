/*
 * Exercises the options, shortcuts and record/play entries of the client's main menu bar, finding
 * items by their shown text through MenuFrameworkTest's helpers. open() looks entries up by
 * localization key, so it works in any language. Each item click closes the lists, so every step
 * reopens its entry first. Popups opened by items are read as Nifty's top-most popup and are
 * closed either with press on their own buttons or by removal by id. Tests that change shared
 * singletons restore them in finally blocks.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.menu.MenuFrameworkTest.click;
import static net.ZaldeVel.menu.MenuFrameworkTest.enabled;
import static net.ZaldeVel.menu.MenuFrameworkTest.find;
import static net.ZaldeVel.menu.MenuFrameworkTest.item;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.math.Vector3f;

import de.lessvoid.nifty.elements.Element;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.settings.PropertiesFile;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;
import net.ZaldeVel.video.VideoManager;
import net.ZaldeVel.world.aircraft.Airframe;

import utils.BrowserLaunch;

/** The options, shortcuts and record/play menus, on the main menu bar as the client builds it. */
class SubmenusTest
{
	/** Opens the main menu bar's entry of the key; a list left open is closed first. */
	private static void open(String key) throws Exception
	{
		onRender(() -> { NiftyScreenController.getInstance().closeMenus(); return null; });
		// The entry's text comes from the current localizer, so open keeps working after a
		// language switch, where literal texts would not.
		click(LocaleManager.getInstance().getLocalizer().getString(key));
	}

	private static Element top() throws Exception
	{
		return onRender(() -> host().getNifty().getTopMostPopup());
	}

	private static void closeTop() throws Exception
	{
		// The id is read first so unregister runs on the render thread with a plain string.
		String id = top().getId();
		onRender(() -> { NiftyManager.getInstance().unregister(id); return null; });
	}

	/** Whether the top popup shows the text of the key. */
	private static boolean shows(String key) throws Exception
	{
		// find skips hidden elements, so the text must be visible somewhere in the top popup.
		return onRender(() -> find(host().getNifty().getTopMostPopup(), LocaleManager.getInstance().getLocalizer().getString(key)) != null);
	}

	@Test
	void optionsOpenTheWebPagesTheNewsAndAbout(@TempDir Path dir) throws Exception
	{
		open("menuOptions");
		assertFalse(enabled("Look for new helicopters") || enabled("Look for new flights"));
		click("Order the full version");
		open("menuOptions");
		click("User's manual");
		// BrowserLaunch.opened records each page requested, so the last two entries are the order
		// page and the manual, in click order.
		int n = BrowserLaunch.opened.size();
		assertEquals("https://www.sim-site.example/cms/register/", BrowserLaunch.opened.get(n - 2));
		assertEquals("https://help.sim-site.example/UsersManualV9.pdf", BrowserLaunch.opened.get(n - 1));

		open("menuOptions");
		click("News");
		assertEquals("popupNews", top().getId());
		// With no news file, the popup shows the noNews text and the engine stays paused until OK.
		assertTrue(Engine.getInstance().isPaused() && shows("noNews"));
		press(top(), "newsButtonOk");
		assertFalse(NiftyManager.getInstance().isActive() || Engine.getInstance().isPaused());
		Path news = Files.write(dir.resolve("news.txt"), "Two new airports".getBytes());
		// The heliX.newsPath system property points the news popup at a file. It is cleared in
		// finally, so later tests get no news again.
		System.setProperty("heliX.newsPath", news.toString());
		try
		{
			open("menuOptions");
			click("News");
			assertTrue(shows("Two new airports"));
			press(top(), "newsButtonOk");
		}
		finally
		{
			System.clearProperty("heliX.newsPath");
		}

		open("menuOptions");
		click("About");
		assertEquals("popupAbout", top().getId());
		// About is removed by id, which skips its buttons, so the engine is resumed by hand.
		onRender(() -> { NiftyManager.getInstance().unregister("popupAbout"); Engine.getInstance().resume(); return null; });
	}

	@Test
	void theActivationIsRefused() throws Exception
	{
		open("menuOptions");
		click("Activate the full version");
		assertEquals("popupActivation", top().getId());
		press(top(), "activationButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupActivation"));
		// OK closes the activation popup and leaves a new top popup with the refusal text, which
		// closeTop then removes.
		assertTrue(shows("activationRefused"));
		assertFalse(Engine.getInstance().isPaused());
		closeTop();
	}

	@Test
	void theLanguageChangesTheTextsAndTheFontSizeIsKeptForTheNextStart() throws Exception
	{
		open("menuOptions");
		String font = FontManager.getInstance().getFontName();
		try
		{
			click("Language");
			click("German");
			open("menuOptions");
			item("Bedienungsanleitung");
			click("Schriftgröße");
			click("32 (4k)");
			assertTrue(shows("restartRequired"));
			// The 32 (4k) choice is index 2, stored under fontSize in game.properties with 1 as
			// the default when the key is missing. The font name stays the same until a restart.
			assertEquals(2, new PropertiesFile("game.properties").getInt("fontSize", 1));
			assertEquals(2, FontManager.getInstance().getLastSizeIndex());
			assertEquals(font, FontManager.getInstance().getFontName());
			closeTop();
		}
		finally
		{
			// Restores language 0 and size index 1 even when a check fails.
			onRender(() -> { LocaleManager.getInstance().setLanguage(0); FontManager.getInstance().setLastSizeIndex(1); return null; });
		}
	}

	private static void shortcut(String item) throws Exception
	{
		open("shortcuts");
		click(item);
	}

	@Test
	void shortcutsPauseResetStoreRemoveAndReloadTheScene() throws Exception
	{
		GuiHost h = host();
		Airframe frame = h.moveModel;
		// A copy of the start position is kept, so the comparisons below are not affected by later
		// moves of the frame.
		Vector3f start = onRender(() -> { Engine.getInstance().reset(); return frame.getPosition().clone(); });
		float heading = frame.getHeading();
		shortcut("Pause");
		assertTrue(Engine.getInstance().isPaused());
		shortcut("Resume");
		assertFalse(Engine.getInstance().isPaused());

		// A spot 4 units along x and 3 along z from the start, 5 units away, is stored and later
		// reset to.
		Vector3f away = start.add(4, 0, 3);
		onRender(() -> { frame.place(away, heading); return null; });
		shortcut("Store position");
		onRender(() -> { frame.place(start, heading); return null; });
		shortcut("Reset helicopter");
		// Reset helicopter puts the frame at the stored spot, not at the start, within 0.1.
		assertEquals(0, away.distance(frame.getPosition()), 0.1f);
		shortcut("Set favourite start position");
		// Position -2 of the sky dome holds the favourite start. Only x is compared, within 0.1.
		assertEquals(away.x, h.getSkyDome().getPosition((short) -2).getX(), 0.1f);
		onRender(() -> { frame.place(start, heading); return null; });
		shortcut("Set favourite start position");
		assertEquals(start.x, h.getSkyDome().getPosition((short) -2).getX(), 0.1f);

		shortcut("Remove helicopter");
		// Removing detaches the model from the scene graph. Loading the current model file again
		// puts h.moveModel back under a parent.
		assertNull(frame.getParent());
		shortcut("Remove utilities");
		onRender(() -> { h.getSceneLoader().loadAircraft(h.getAircraftModel().getFileName(), null, 0); return null; });
		assertNotNull(h.moveModel.getParent());

		shortcut("Reset scene");
		assertTrue(h.isLoading());
		// Reset scene reloads in the background. The loop polls up to 1000 times 10 ms, about 10
		// s.
		for (int i = 0; i < 1000 && h.isLoading(); i++)
			Thread.sleep(10);
		assertFalse(h.isLoading());
	}

	private static boolean[] recordPlayEnabled() throws Exception
	{
		open("recordPlay");
		// Flag order: load, save, record, play, playback controls.
		return new boolean[] { enabled("Load flight"), enabled("Save flight"), enabled("Record/stop"), enabled("Play/stop"), enabled("Playback controls") };
	}

	@Test
	void recordPlayItemsFollowTheStateAndDoTheirJobs() throws Exception
	{
		StateManager states = StateManager.getInstance();
		VideoManager video = VideoManager.getInstance();
		onRender(() -> { states.setState(AppState.ONLINE_CLIENT); return null; });
		// As an online client every item is off. Offline, only load and record are on until
		// something has been recorded.
		assertArrayEquals(new boolean[5], recordPlayEnabled());
		onRender(() -> { states.setState(AppState.OFFLINE); return null; });
		assertArrayEquals(new boolean[] { true, false, true, false, false }, recordPlayEnabled());

		click("Record/stop");
		assertTrue(video.isRecording());
		// Records for 200 ms so there is a flight to save and play.
		Thread.sleep(200);
		// Reopens the list that the last click closed, so the stop click can find its item.
		recordPlayEnabled();
		click("Record/stop");
		assertFalse(video.isRecording());
		assertArrayEquals(new boolean[] { true, true, true, true, true }, recordPlayEnabled());
		click("Play/stop");
		assertTrue(video.isPlaying());
		recordPlayEnabled();
		click("Play/stop");
		assertFalse(video.isPlaying());

		recordPlayEnabled();
		click("Playback controls");
		assertEquals("popupPlayback", top().getId());
		press(top(), "close");
		recordPlayEnabled();
		click("Save flight");
		assertEquals("popupSaveCurve", top().getId());
		press(top(), "saveCurveButtonCancel");
		recordPlayEnabled();
		click("Load flight");
		assertEquals("popupFile", top().getId());
		// The file dialog's cancel button lives inside the fileSelection control, hence the
		// prefixed id.
		press(top(), "fileSelection#buttonCancel");
		assertFalse(NiftyManager.getInstance().isActive() || Engine.getInstance().isPaused());
	}
}
