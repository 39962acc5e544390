/*
 * Drives the client's simulation menu and reads MenuItemList internals through reflection. field()
 * opens a private field by name, and item, text, checked, enabled and sub build on it to read the
 * private items list and its entries. These helpers are shared with other menu tests. The tests
 * open the aircraft and airport pickers, load a model from the model list and change an option of
 * the flown aircraft's setup. Afterwards they reload the aircraft flown before, so later tests see
 * the same scene.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.TestHost.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.radio.Profile;
import net.ZaldeVel.settings.PropertiesFile;

import org.junit.jupiter.api.Test;

/** The simulation menu, clicked as the user does: the pickers, the model list and the aircraft's setup. */
class SimulationSubmenuTest
{
	static Object field(Object owner, String name) throws Exception
	{
		// getDeclaredField sees only fields declared on the object's own class. A field inherited
		// from a superclass throws NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		// Required because the fields read here are private.
		field.setAccessible(true);
		return field.get(owner);
	}

	static Object item(MenuItemList list, int index) throws Exception
	{
		// items holds the entries in menu order, separators included. An index outside the list
		// throws IndexOutOfBoundsException.
		return ((List<?>) field(list, "items")).get(index);
	}

	static String text(MenuItemList list, int index) throws Exception
	{
		return (String) field(item(list, index), "text");
	}

	static boolean checked(MenuItemList list, int index) throws Exception
	{
		return (Boolean) field(item(list, index), "checked");
	}

	static boolean enabled(MenuItemList list, int index) throws Exception
	{
		return ((Element) field(item(list, index), "element")).isEnabled();
	}

	static MenuItemList sub(MenuItemList list, int index) throws Exception
	{
		return (MenuItemList) field(item(list, index), "sub");
	}

	/** Clicks the item as the mouse does: a disabled one does nothing. */
	static void click(MenuItemList list, int index) throws Exception
	{
		// Unlike MenuFrameworkTest.click, no empty render pass follows. Results that need a Nifty
		// update are read in a later onRender.
		Element element = (Element) field(item(list, index), "element");
		onRender(() -> { element.onClickAndReleasePrimaryMouseButton(); return null; });
	}

	/** The details of the entry the open picker shows first. */
	static String details() throws Exception
	{
		// The picker's scrolling text area holds the first entry's description, and it is read on
		// the render thread.
		return onRender(() -> host().getNifty().findPopupByName("popupLoad").findElementById("newSelectionControl#scrollText#text")
				.getRenderer(TextRenderer.class).getOriginalText());
	}

	static SimulationSubmenu menu() throws Exception
	{
		// the simulation menu of the main menu, as the client builds it
		return host().simulationMenu;
	}

	@Test
	void aircraftAndAirportOpenTheirPickersAndAModelOfTheListIsLoaded() throws Exception
	{
		MenuItemList m = menu().getMenu();
		assertEquals("Aircraft", text(m, 0));
		click(m, 0);
		// The picker's first entry is recognised by a phrase from its description.
		assertTrue(details().contains("forgiving for the first hovers"), "the first helicopter");
		press(host().getNifty().findPopupByName("popupLoad"), "loadButtonCancel");
		click(m, 1);
		assertTrue(details().contains("A small harbour"), "the first airport");
		press(host().getNifty().findPopupByName("popupLoad"), "loadButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive());

		// The file of the aircraft flown now. It is loaded again in finally, whatever the outcome.
		String flown = host().getAircraftModel().getFileName();
		try
		{
			click(m, 2);
			MenuItemList models = sub(m, 2);
			// The click on index 2 opened its sub list as the only list.
			assertEquals(1, MenuItemList.count(), "the model list is open");
			assertEquals("YellowGlider", text(models, 2));
			click(models, 2);
			// loaded as the picker loads, and kept for the next start
			waitFor(() -> !host().isLoading());
			// Choosing from the list stores the path, relative to the data folder, in
			// start.properties under the key aircraft.
			assertEquals("plane/YellowGlider/YellowGlider.xml", new PropertiesFile("start.properties").getProperty("aircraft"));
			assertTrue(host().getAircraftModel().getFileName().endsWith("plane/YellowGlider/YellowGlider.xml"));
			assertTrue(host().getSceneLoader().isPlane());
			// Loading from the list leaves the engine running.
			assertFalse(Engine.getInstance().isPaused());
			assertEquals(0, MenuItemList.count(), "a click closes the lists");
		}
		finally
		{
			onRender(() -> { host().loadFlight(flown, null, 0, 0); return null; });
		}
	}

	@Test
	void theSetupListsTheEntriesOfTheAircraftFlownAndAnOptionChosenSetsItsEntry() throws Exception
	{
		SimulationSubmenu s = menu();
		MenuItemList m = s.getMenu();
		String flown = host().getAircraftModel().getFileName();
		try
		{
			// Loads a helicopter whose setup has several entries, so item 4 is enabled and has a
			// sub list.
			onRender(() -> { host().loadFlight(dataFile("helicopter/RedScale/RedScale.xml"), null, 0, 0); return null; });
			assertTrue(enabled(m, 4));
			click(m, 4);
			MenuItemList entries = sub(m, 4);
			assertEquals("Governor", text(entries, 0));
			assertEquals("Gyro gain", text(entries, 1));
			MenuItemList gain = sub(entries, 1);
			click(entries, 1);
			// The Gyro gain options, in file order. Index 2, High, is checked because the file
			// chose it.
			assertEquals(List.of("Low", "Medium", "High"), List.of(text(gain, 0), text(gain, 1), text(gain, 2)));
			assertTrue(checked(gain, 2), "the file's option");
			click(gain, 0);
			assertTrue(checked(gain, 0));
			assertFalse(checked(gain, 2), "one option only");
			Profile profile = host().getCurrentSetup().getInitialSelection();
			// Choosing option 0 changes entry 1 of the current setup's initial selection, not only
			// the mark.
			assertEquals(0, profile.getEntry(1).option);
			// The list at item 5 is a separate list: its row 1, Channel 6, still has option 2
			// checked after the change above.
			assertEquals("Channel 6", text(sub(m, 5), 1));
			assertTrue(checked(sub(sub(m, 5), 1), 2));

			// another aircraft: its setup replaces the lists
			onRender(() -> { host().loadFlight(dataFile("plane/YellowGlider/YellowGlider.xml"), null, 0, 0); return null; });
			// The glider's setup has the single entry Flaps, so the entries list was replaced
			// rather than appended to.
			assertEquals(1, sub(m, 4).getItemCount());
			assertEquals("Flaps", text(sub(m, 4), 0));
		}
		finally
		{
			onRender(() -> { host().loadFlight(flown, null, 0, 0); return null; });
		}
	}

	static String dataFile(String path)
	{
		// Joins by plain string concatenation, so path is taken relative to the data path exactly
		// as AssetHub returns it.
		return AssetHub.getDataPath() + path;
	}
}
