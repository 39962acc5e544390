/*
 * Drives the configuration list of the client's menu bar through SimulationSubmenuTest's
 * reflective helpers, which read MenuItemList's private items. One test clicks every item in order
 * and closes each dialog with its Cancel button. The other switches the language and reads item
 * texts from both this list and the simulation list.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.menu.SimulationSubmenuTest.click;
import static net.ZaldeVel.menu.SimulationSubmenuTest.enabled;
import static net.ZaldeVel.menu.SimulationSubmenuTest.text;
import static org.junit.jupiter.api.Assertions.*;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.Test;

/** The configuration menu, clicked as the user does: each item opens its dialog; the texts follow the language. */
class ConfigurationSubmenuTest
{
	/** The configuration list of the main menu bar, as the client builds it. */
	static MenuItemList menu() throws Exception
	{
		// Item 1 of the overlay's menu bar holds the configuration list in its sub field.
		return (MenuItemList) SimulationSubmenuTest.field(SimulationSubmenuTest.item(host().overlay.getMenu(), 1), "sub");
	}

	@Test
	void eachItemOpensItsDialogAndTheSeparatorsNothing() throws Exception
	{
		MenuItemList m = menu();
		// One row per item, in menu order: the popup id the item opens and the button that cancels
		// it. A null row marks a separator, at indexes 5 and 9.
		String[][] dialogs = { { "popupGlobal", "globalButtonCancel" }, { "popupCamera", "cameraButtonCancel" },
				{ "popupFlightCurve", "flightCurveButtonCancel" }, { "popupController", "controllerButtonCancel" },
				{ "popupKeyboard", "keyButtonCancel" }, null, { "popupSound", "soundButtonCancel" }, { "popupShadow", "shadowButtonCancel" },
				{ "popupSize", "sizeButtonCancel" }, null, { "popupDevice", "deviceButtonCancel" } };
		assertEquals(dialogs.length, m.getItemCount());
		for (int i = 0; i < dialogs.length; i++)
		{
			click(m, i);
			if (dialogs[i] == null)
			{
				// Separators are disabled elements, so the click does nothing and no popup becomes
				// active.
				assertFalse(enabled(m, i));
				assertFalse(NiftyManager.getInstance().isActive(), "separator " + i);
				continue;
			}
			assertTrue(NiftyManager.getInstance().isActive(dialogs[i][0]), dialogs[i][0]);
			press(host().getNifty().findPopupByName(dialogs[i][0]), dialogs[i][1]);
			assertFalse(NiftyManager.getInstance().isActive(), dialogs[i][0] + " closed");
		}
	}

	@Test
	void aLanguageChangeSetsTheTextsOfTheMenusAtOnce() throws Exception
	{
		MenuItemList m = menu();
		MenuItemList s = SimulationSubmenuTest.menu().getMenu();
		assertEquals("Global settings", text(m, 0));
		try
		{
			// The expected texts show that language 1 is German. The existing items change their
			// texts without the lists being rebuilt.
			onRender(() -> { LocaleManager.getInstance().setLanguage(1); return null; });
			assertEquals("Globale Einstellungen", text(m, 0));
			assertEquals("Flugplatz", text(s, 1));
		}
		finally
		{
			// Restores language 0 even when an assertion fails, since the locale is shared with
			// every other test.
			onRender(() -> { LocaleManager.getInstance().setLanguage(0); return null; });
		}
		assertEquals("Airport", text(s, 1));
	}
}
