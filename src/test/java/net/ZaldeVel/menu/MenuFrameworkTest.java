/*
 * Tests MenuItemList and MultiplayerSubmenu on a bar built once and kept in static fields, so all
 * tests in the class share that bar and any items added to it. Items are found by their shown text
 * by walking down from the first layer element, and are clicked through Nifty's click handler. An
 * empty render pass follows each click so Nifty handles it before results are read.
 * MenuItemList.count() gives the number of open lists, which the tests use to see lists open and
 * close. Every helper that touches Nifty runs through onRender.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.NiftyScreenController;

/** The menu framework through the multiplayer menu, built as the main menu builds it, on a bar of its own. */
class MenuFrameworkTest
{
	/**
	 * Created together with the bar on the first open() and reused afterwards, so every test works
	 * with the same submenu and its state.
	 */
	private static MultiplayerSubmenu multiplayer;

	/**
	 * Null until the first open(). It is created once on the render thread and afterwards only
	 * extended, as the third test does with its Checks entry.
	 */
	private static MenuItemList bar;

	private static void open() throws Exception
	{
		onRender(() -> {
			if (bar == null)
			{
				// fillMenuItems runs before the list is put on the bar, so its items already exist
				// when Network is first clicked.
				multiplayer = new MultiplayerSubmenu(UiScale.forGame(host()), host(), host().getNifty(), host().getScreen());
				multiplayer.fillMenuItems();
				bar = new MenuItemList(host().getNifty(), host().getScreen(), 0, 0, true, 1, new FixedMenuWidth(0));
				bar.addItem("Network", true, multiplayer.getMenu());
				bar.arrange();
			}
			// Runs on every call, so each test opens Network starting from no open list.
			NiftyScreenController.getInstance().closeMenus();
			return null;
		});
		click("Network");
	}

	/** The shown item with the text. */
	static Element item(String text) throws Exception
	{
		// Searches down from the first layer element. An item that is not found fails the
		// assertion, with its text as the message.
		Element found = onRender(() -> find(host().getScreen().getLayerElements().get(0), text));
		assertNotNull(found, text);
		return found;
	}

	static Element find(Element e, String text)
	{
		// Hidden elements and their whole subtrees are skipped, so an item in a closed list is not
		// returned even though its element exists.
		if (!e.isVisible())
			return null;
		TextRenderer r = e.getRenderer(TextRenderer.class);
		// A match returns the parent of the text element, which is the element the helpers click
		// and check.
		if (r != null && text.equals(r.getOriginalText()))
			return e.getParent();
		Element found = null;
		for (Element child : e.getChildren())
			found = found != null ? found : find(child, text);
		return found;
	}

	/** Clicks the item as the mouse does; Nifty runs the click on its next update. */
	static void click(String text) throws Exception
	{
		Element item = item(text);
		onRender(() -> { item.onClickAndReleasePrimaryMouseButton(); return null; });
		// An empty render pass lets Nifty handle the queued click before the caller reads the
		// result.
		onRender(() -> null);
	}

	static boolean enabled(String text) throws Exception
	{
		return item(text).isEnabled();
	}

	static boolean checked(String text) throws Exception
	{
		Element item = item(text);
		// The item's child with id suffix #check has a background alpha above 0 only while the
		// item is marked.
		return item.findElementById(item.getId() + "#check").getRenderer(PanelRenderer.class).getBackgroundColor().getAlpha() > 0;
	}

	@Test
	void anItemOpensItsDialogAndALanguageSwitchChangesTheTexts() throws Exception
	{
		open();
		// Opening Network shows exactly one list.
		assertEquals(1, MenuItemList.count());
		assertTrue(enabled("Start server") && enabled("Join session"));
		// Offline, only start and join are enabled. The session items wait for a connection.
		assertFalse(enabled("Session info") || enabled("Chat") || enabled("Send the airport to all players"));
		click("Start server");
		assertTrue(NiftyManager.getInstance().isActive("popupStartServer"));
		// Opening a dialog closes every list, so the count drops to 0.
		assertEquals(0, MenuItemList.count());
		// The popup is removed by id, which bypasses its buttons, so the engine is resumed here as
		// well.
		onRender(() -> { NiftyManager.getInstance().unregister("popupStartServer"); Engine.getInstance().resume(); return null; });

		try
		{
			onRender(() -> { LocaleManager.getInstance().setLanguage(1); return null; });
			open();
			item("Server starten");
			item("Sitzung beitreten");
		}
		finally
		{
			onRender(() -> { LocaleManager.getInstance().setLanguage(0); NiftyScreenController.getInstance().closeMenus(); return null; });
		}
	}

	@Test
	void onlineTheSessionItemsAreOnAndJoinIsRefusedWithoutPausing() throws Exception
	{
		open();
		int port;
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		NetworkManager network = NetworkManager.getInstance();
		try
		{
			// Starts the server directly rather than through the dialog. The menu picks up the
			// change by itself, which the poll below waits for.
			assertTrue(network.startServer(host(), "Menu session", "Pilot", port, 0, false, "", InetAddress.getLoopbackAddress()));
			// Waits up to 500 times 10 ms for the airport item to turn on.
			for (int i = 0; i < 500 && !enabled("Send the airport to all players"); i++)
				Thread.sleep(10);
			assertFalse(enabled("Start server") || enabled("Join session"));
			assertTrue(enabled("Session info") && enabled("Chat") && enabled("Stop server") && enabled("Send the airport to all players"));

			// joining while connected warns and leaves the simulation running
			onRender(() -> { Engine.getInstance().resume(); multiplayer.itemClicked(1); return null; });
			// itemClicked(1) reaches Join session directly, bypassing its element, which is
			// disabled while online, so a mouse click would do nothing.
			String top = onRender(() -> host().getNifty().getTopMostPopup().getId());
			assertTrue(top.startsWith("popupDialog"));
			assertFalse(Engine.getInstance().isPaused());
			onRender(() -> { NiftyManager.getInstance().unregister(top); return null; });
		}
		finally
		{
			// Runs even on failure, so the shared NetworkManager is offline for later tests. The
			// checks after it show the menu following that change.
			network.disconnect("MP22");
		}
		assertTrue(enabled("Start server") && enabled("Join session"));
		assertFalse(enabled("Session info") || enabled("Stop server"));
		// Closes the Network list left open by the checks above.
		click("Network");
	}

	@Test
	void checkItemsToggleASingleChoiceHasOneCheckedAndAClickOutsideCloses() throws Exception
	{
		open();
		StringBuilder log = new StringBuilder();
		onRender(() -> {
			MenuItemList checks = new MenuItemList(host().getNifty(), host().getScreen(), false, new FixedMenuWidth(100));
			// The true flag makes choice a single-choice list: choosing an item clears the others,
			// as the checks on One, Two and Three show.
			MenuItemList choice = new MenuItemList(host().getNifty(), host().getScreen(), true, new FixedMenuWidth(100));
			checks.addItem("Check A", true, null, true, false);
			checks.addItem("Act", true, null);
			checks.addItem("Choice", true, choice);
			choice.addItem("One", true, null);
			choice.addItem("Two", true, null);
			choice.addItem("Three", true, null);
			checks.addListener(new MenuListener() {
				public void enableOption(int i) { log.append(" on" + i); }
				public void disableOption(int i) { log.append(" off" + i); }
				public void onItemClicked(int i) { log.append(" click" + i); }
			});
			choice.addListener(new MenuListener() {
				public void itemChanged(int i) { log.append(" chose" + i); }
			});
			bar.addItem("Checks", true, checks);
			return null;
		});
		// opening Checks closed the multiplayer list
		click("Checks");
		// Only Checks is open, so the count is 1. Clicking Choice adds its list as a second.
		assertEquals(1, MenuItemList.count());
		click("Choice");
		assertEquals(2, MenuItemList.count());
		click("Two");
		// Choosing an option closes every list, including the parent.
		assertEquals(0, MenuItemList.count());
		click("Checks");
		click("Choice");
		assertTrue(checked("Two"));
		click("Three");
		click("Checks");
		click("Check A");
		click("Checks");
		click("Choice");
		assertTrue(checked("Three") && !checked("Two") && !checked("One") && checked("Check A"));
		click("Check A");
		click("Checks");
		click("Act");
		// The listener calls, in order: choice indexes 1 and 2 for Two and Three, Check A on and
		// then off at index 0, and Act as a click at index 1. Clicking Choice itself logs nothing.
		assertEquals(" chose1 chose2 on0 off0 click1", log.toString());

		click("Checks");
		assertFalse(checked("Check A"));
		// menuOutside lies behind the open lists, and a click on it closes all of them.
		Element outside = onRender(() -> host().getScreen().findElementById("menuOutside"));
		onRender(() -> { outside.onClickAndReleasePrimaryMouseButton(); return null; });
		onRender(() -> null);
		assertEquals(0, MenuItemList.count());
	}
}
