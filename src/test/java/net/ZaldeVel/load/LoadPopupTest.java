/*
 * Exercises the content picker with the repository's data folder, copied into the asset data path
 * before the tests. Opener stands in for the menu item as both the CurveSource that receives the
 * picked entry and the CloseCallback that learns how the picker closed. The tests pick with keys
 * and OK or Cancel, narrow the list by type, size filter and favourites and reopen to see these
 * kept, keep the airport resolution, enable the web button only for entries with a site, and
 * reload to find newly added entries while skipping an unreadable one. Filters and favourites
 * persist between opens, so tests undo what would disturb later ones.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.key;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import com.jme3.input.KeyInput;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.content.listing.ContentEntry;
import net.ZaldeVel.loading.CurveSource;
import net.ZaldeVel.menu.ContentCatalog;
import net.ZaldeVel.menu.FavoriteList;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.CloseCallback;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Opens the content picker with the shipped content, as the simulation menu's items do, and picks. */
class LoadPopupTest
{
	/** The opener: records what the picker hands on and how it closed. */
	static final class Opener implements CurveSource, CloseCallback
	{
		/**
		 * Joins path, type and directory with "|" and stays null until load is called.
		 */
		String loaded;
		/**
		 * A Boolean, so null means onClose was never called.
		 */
		Boolean ok;
		public void load(String path, String type, String directory) { loaded = path + "|" + type + "|" + directory; }
		public void onClose(boolean ok) { this.ok = ok; }
	}

	@BeforeAll
	static void shipContent() throws Exception
	{
		host();
		Path data = Paths.get(AssetHub.getDataPath());
		// Files.walk lists each folder before its contents, so Files.copy creates each folder
		// before copying into it; anything already present is skipped, since Files.copy without
		// options throws on an existing target.
		try (Stream<Path> files = Files.walk(Paths.get("data")))
		{
			for (Path file : (Iterable<Path>) files::iterator)
				if (!Files.exists(data.resolve(Paths.get("data").relativize(file))))
					Files.copy(file, data.resolve(Paths.get("data").relativize(file)));
		}
	}

	static LoadPopup open(String folder, WindowType type, Opener opener) throws Exception
	{
		// The opener is passed as both CurveSource and CloseCallback, and folder is relative to
		// the data path, "" meaning the path itself.
		return onRender(() -> new LoadPopup(host(), opener, "Pick", new ContentCatalog(AssetHub.getDataPath() + folder),
				new FavoriteList(type.name()), opener, type));
	}

	static List<String> names(LoadPopup p)
	{
		List<String> names = new ArrayList<String>();
		// entries holds only what the current filters let through, so the names show the list as
		// displayed.
		for (ContentEntry entry : p.entries)
			names.add(entry.getName());
		return names;
	}

	static Element popup() throws Exception
	{
		// The picker is found by its popup name "popupLoad" each time instead of keeping a
		// reference.
		return host().getNifty().findPopupByName("popupLoad");
	}

	@Test
	void pickAHelicopterWithTheKeysOkHandsOnItsPathCancelNothing() throws Exception
	{
		Opener opener = new Opener();
		LoadPopup p = open("helicopter/", WindowType.HELICOPTER_SELECTION, opener);
		// Both shipped helicopters are listed in this order with no filter set, and the first is
		// selected, so its description shows.
		assertEquals(List.of("Blue Trainer", "Red Scale"), names(p));
		String details = onRender(() -> popup().findElementById("newSelectionControl#scrollText#text").getRenderer(TextRenderer.class).getOriginalText());
		assertTrue(details.contains("forgiving for the first hovers"), details);
		// The arrow keys stop at both ends of the list.
		key(KeyInput.KEY_UP, '\0');
		// Up on the first entry leaves the selection at 0.
		assertEquals(0, p.selectedIndex);
		key(KeyInput.KEY_DOWN, '\0');
		// The second Down would pass the end, so the selection stays at 1.
		key(KeyInput.KEY_DOWN, '\0');
		assertEquals(1, p.selectedIndex);
		// Return picks the selected entry just as OK does.
		key(KeyInput.KEY_RETURN, '\r');
		// The picker hands on the entry's path, its type "Scale" and the folder it was listed
		// from.
		assertEquals(p.entries[1].path + "|Scale|" + AssetHub.getDataPath() + "helicopter/", opener.loaded);
		assertEquals(Boolean.TRUE, opener.ok);
		assertFalse(NiftyManager.getInstance().isActive());

		Opener cancelled = new Opener();
		open("helicopter/", WindowType.HELICOPTER_SELECTION, cancelled);
		// Cancel hands nothing on and reports false to onClose.
		press(popup(), "loadButtonCancel");
		assertNull(cancelled.loaded);
		assertEquals(Boolean.FALSE, cancelled.ok);
	}

	@Test
	void typeFiltersAndFavouritesNarrowTheListAndFavouritesAreKept() throws Exception
	{
		LoadPopup p = open("helicopter/", WindowType.HELICOPTER_SELECTION, new Opener());
		onRender(() -> { popup().findNiftyControl("typeControl#typeDropDown", DropDown.class).selectItem("Scale"); return null; });
		// Only the entry of type "Scale" remains.
		assertEquals(List.of("Red Scale"), names(p));
		// No "item." row is a direct child of itemsScroll; the rows are placed inside the list
		// below it.
		assertTrue(onRender(() -> popup().findElementById("itemsScroll").getChildren().stream().noneMatch(e -> String.valueOf(e.getId()).startsWith("item."))),
				"the rows sit in their list only");
		// ALL_TYPES lifts the type filter before the size filter is tried alone.
		onRender(() -> { popup().findNiftyControl("typeControl#typeDropDown", DropDown.class).selectItem(ContentCatalog.ALL_TYPES); return null; });
		onRender(() -> { popup().findNiftyControl("filterControl#check01", CheckBox.class).setChecked(true); return null; });
		assertEquals(List.of("Blue Trainer"), names(p), "small ones only");
		press(popup(), "loadButtonCancel");
		LoadPopup again = open("helicopter/", WindowType.HELICOPTER_SELECTION, new Opener());
		// The size filter set in the closed picker applies again in a new one.
		assertEquals(List.of("Blue Trainer"), names(again), "the filter is kept");
		assertTrue(onRender(() -> popup().findNiftyControl("filterControl#check01", CheckBox.class).isChecked()));
		onRender(() -> { popup().findNiftyControl("filterControl#check00", CheckBox.class).setChecked(true); return null; });
		// With both size boxes checked every entry is shown again.
		assertEquals(List.of("Blue Trainer", "Red Scale"), names(again));

		onRender(() -> {
			// Focusing row 1 makes the favourite box act on Red Scale.
			again.itemControls[1].setFocusFromExtern();
			popup().findNiftyControl("#checkFavorite", CheckBox.class).setChecked(true);
			popup().findNiftyControl("typeControl#checkFavoritesOnly", CheckBox.class).setChecked(true);
			return null;
		});
		assertEquals(List.of("Red Scale"), names(again));
		// A new FavoriteList reads the stored favourites, so the mark survives into the next
		// start.
		assertTrue(new FavoriteList(WindowType.HELICOPTER_SELECTION.name()).isFavorite("Red Scale"), "kept for the next start");
		// with no favourite left the list is empty: OK says nothing was chosen, the picker stays
		onRender(() -> { popup().findNiftyControl("#checkFavorite", CheckBox.class).setChecked(false); return null; });
		assertEquals(List.of(), names(again));
		// OK with nothing to pick opens a message instead of closing the picker.
		press(popup(), "loadButtonOk");
		Element message = onRender(() -> host().getNifty().getTopMostPopup());
		assertEquals(onRender(() -> again.localizer.getString("youdidntchoose")), onRender(() -> message.findElementById("#window-content")
				.getChildren().get(0).getChildren().get(0).getChildren().get(0).getRenderer(TextRenderer.class).getOriginalText()));
		// The message is closed through NiftyManager by its id, after which the picker is still
		// open.
		onRender(() -> { NiftyManager.getInstance().unregister(message.getId()); return null; });
		assertNotNull(popup());
		// Favourites-only is switched off before closing, because filters set here are kept for
		// later opens.
		onRender(() -> { popup().findNiftyControl("typeControl#checkFavoritesOnly", CheckBox.class).setChecked(false); return null; });
		press(popup(), "loadButtonCancel");
	}

	@Test
	void airportResolutionIsKeptWebNeedsASiteReloadFindsNewEntriesButNotBrokenOnes() throws Exception
	{
		// Airports are listed from the data path itself.
		LoadPopup p = open("", WindowType.AIRPORT_SELECTION, new Opener());
		assertEquals(List.of("Harbour", "Meadow"), names(p));
		onRender(() -> { popup().findNiftyControl("resolutionControl#resolutionDropDown", DropDown.class).selectItemByIndex(2); return null; });
		press(popup(), "loadButtonCancel");
		// Even Cancel keeps the resolution picked in the drop-down, index 2.
		assertEquals(2, UiScale.preferredResolution);

		LoadPopup q = open("", WindowType.AIRPORT_SELECTION, new Opener());
		// Reopened, the resolution drop-down shows index 2 as "high".
		assertEquals("high", onRender(() -> popup().findNiftyControl("resolutionControl#resolutionDropDown", DropDown.class).getSelection()));
		Button web = onRender(() -> popup().findNiftyControl("loadButtonWeb", Button.class));
		// Harbour is selected first and has no site, so the web button is disabled.
		assertFalse(web.isEnabled(), "Harbour has no web site");
		onRender(() -> { q.itemControls[1].setFocusFromExtern(); return null; });
		assertTrue(web.isEnabled());
		// Selecting Meadow enables the button and puts its site address on it.
		assertEquals("https://example.org/meadow", web.getText());

		Path zeta = Paths.get(AssetHub.getDataPath(), "Zeta"), broken = Paths.get(AssetHub.getDataPath(), "Broken");
		try
		{
			Properties entry = new Properties();
			entry.setProperty("name", "Zeta");
			// Zeta gets a valid properties XML with only its name.
			try (OutputStream out = Files.newOutputStream(Files.createDirectories(zeta).resolve("Zeta.xml"))) { entry.storeToXML(out, null); }
			// Broken gets an XML file cut off mid-element.
			Files.writeString(Files.createDirectories(broken).resolve("Broken.xml"), "<properties><entry key=");
			press(popup(), "typeControl#buttonReload");
			// Reload adds Zeta and leaves Broken out without failing the list.
			assertEquals(List.of("Harbour", "Meadow", "Zeta"), names(q));
		}
		finally
		{
			press(popup(), "loadButtonCancel");
			for (Path folder : List.of(zeta, broken))
				try (Stream<Path> files = Files.walk(folder)) { files.sorted((a, b) -> b.compareTo(a)).forEach(f -> f.toFile().delete()); }
		}
	}
}
