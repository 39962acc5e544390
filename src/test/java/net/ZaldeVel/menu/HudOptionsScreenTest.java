/*
 * Checks the HUD entry of the main menu bar through MenuFrameworkTest's helpers, which find shown
 * items by their label and read a check mark from its alpha. A click on an item closes the lists,
 * so the HUD entry is reopened before a mark is read. Submenus such as Flight info and Menu HUD
 * are opened by clicking them. Option singletons like ShowHudOption are read before and after each
 * click to show that the click toggles the option and that the mark follows it.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.menu.MenuFrameworkTest.checked;
import static net.ZaldeVel.menu.MenuFrameworkTest.click;
import static net.ZaldeVel.menu.MenuFrameworkTest.item;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.scene.FlashController;
import net.ZaldeVel.scene.MenuHudPositionOption;
import net.ZaldeVel.scene.ShakeController;
import net.ZaldeVel.scene.ShowHudOption;
import net.ZaldeVel.scene.ShowRpmOption;

/** The HUD options menu, on the main menu bar as the client builds it; its items clicked as the mouse does. */
class HudOptionsScreenTest
{
	/** Closes the open lists and opens the main menu bar's entry. */
	static void open(String entry) throws Exception
	{
		// Closing first means every open starts with no list shown, whatever the last click left.
		onRender(() -> { NiftyScreenController.getInstance().closeMenus(); return null; });
		click(entry);
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Polls up to 200 times every 10 ms, about 2 s. It then calls the condition once more in
		// the assertion, so a condition still false fails there.
		for (int i = 0; i < 200 && !condition.call(); i++)
			Thread.sleep(10);
		assertTrue(condition.call());
	}

	private static void openHud() throws Exception
	{
		open("HUD");
	}

	@Test
	void itemsSwitchTheOptionsAndTheMarksFollowTheOptions() throws Exception
	{
		openHud();
		boolean shown = ShowHudOption.getInstance().isEnabled();
		assertEquals(shown, checked("Show HUD"));
		// The click closes the lists, which is why openHud runs again before the mark is read.
		click("Show HUD");
		assertEquals(!shown, ShowHudOption.getInstance().isEnabled());
		openHud();
		assertEquals(!shown, checked("Show HUD"));
		// The option switched elsewhere (the HUD's own keys) moves the mark too.
		onRender(() -> { ShowHudOption.getInstance().enable(); return null; });
		assertTrue(checked("Show HUD"));

		boolean rpm = ShowRpmOption.getInstance().isEnabled();
		click("Flight info");
		assertEquals(rpm, checked("Show rpm"));
		click("Show rpm");
		assertEquals(!rpm, ShowRpmOption.getInstance().isEnabled());
		openHud();
		boolean position = MenuHudPositionOption.getInstance().isEnabled();
		click("Menu HUD");
		click("Show position");
		assertEquals(!position, MenuHudPositionOption.getInstance().isEnabled());
		// Sets rpm on and position off, fixed values for the tests that follow.
		onRender(() -> { ShowRpmOption.getInstance().enable(); MenuHudPositionOption.getInstance().disable(); return null; });

		try
		{
			onRender(() -> { LocaleManager.getInstance().setLanguage(1); return null; });
			openHud();
			// item() fails when no shown item has the text, so these calls prove the German labels
			// are present.
			item("HUD anzeigen");
			click("Fluginformationen");
			item("Drehzahl anzeigen");
		}
		finally
		{
			// Language 0 and closed lists are restored even when a German label is missing.
			onRender(() -> { LocaleManager.getInstance().setLanguage(0); NiftyScreenController.getInstance().closeMenus(); return null; });
		}
	}

	@Test
	void stallFlashAndShakeStartAndStopWithTheirMarks() throws Exception
	{
		openHud();
		click("Flash on plane stall");
		// The flash effect starts asynchronously, so its state is polled rather than read right
		// after the click.
		waitFor(() -> FlashController.isActive());
		openHud();
		assertTrue(checked("Flash on plane stall"));
		click("Flash on plane stall");
		waitFor(() -> !FlashController.isActive());

		openHud();
		click("Flight info");
		click("Shake with vibration");
		waitFor(() -> ShakeController.isActive());
		openHud();
		click("Flight info");
		assertTrue(checked("Shake with vibration"));
		click("Shake with vibration");
		waitFor(() -> !ShakeController.isActive());
		openHud();
		click("Flight info");
		// This last read shows that the second click cleared the mark as well as stopping the
		// effect.
		assertFalse(checked("Shake with vibration"));
		onRender(() -> { NiftyScreenController.getInstance().closeMenus(); return null; });
	}
}
