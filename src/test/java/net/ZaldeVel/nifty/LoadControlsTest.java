/*
 * Builds the content picker's controls into a fresh popup and drives them on the render thread,
 * recording each observer callback in one string so a whole sequence of events is checked with a
 * single assertEquals. popup registers a popup definition, creates "popupLoad" from it, lets the
 * test add controls into a 950 by 700 vertical panel, shows and lays it out; closePopup closes it
 * after each test. Child controls are found by "controlId#childId" ids, as LoadPopup looks them
 * up.
 */
package net.ZaldeVel.nifty;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.key;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.function.Consumer;

import com.jme3.input.KeyInput;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.ImageRenderer;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyMouseInputEvent;

import net.ZaldeVel.menu.UiScale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Builds the content picker's controls into a popup "popupLoad", as LoadPopup does, and uses them. */
class LoadControlsTest
{
	/** Records the observers' calls. */
	static final class Calls implements TypeObserver, ItemKeyObserver, SelectionIndicesCallback
	{
		/**
		 * Each callback appends its name and argument ending in ';', so "type Sport;reload;" means
		 * exactly those two calls in that order.
		 */
		String log = "";
		/**
		 * isUpdatingFavorite returns this flag; while it is true the type control is expected not
		 * to report the favourite box.
		 */
		boolean updatingFavorite;
		public void onTypeSelected(String type) { log += "type " + type + ";"; }
		public void onFavoritesOnlyChanged(boolean on) { log += "only " + on + ";"; }
		public void onFavoriteToggled(boolean on) { log += "favorite " + on + ";"; }
		public void onReload() { log += "reload;"; }
		public boolean isUpdatingFavorite() { return updatingFavorite; }
		public void onItemSelected(int index) { log += "item " + index + ";"; }
		public void onPreviousItem() { log += "up;"; }
		public void onNextItem() { log += "down;"; }
		public void onItemConfirmed() { log += "enter;"; }
		public void onKeyTyped(String key) { log += "key " + key + ";"; }
		public void onIndicesChanged(int[] indices) { log += Arrays.toString(indices) + ";"; }
	}

	/** Builds the controls into a new popup "popupLoad", shows it and returns it. */
	static Element popup(Consumer<Element> controls) throws Exception
	{
		return onRender(() -> {
			Nifty nifty = host().getNifty();
			// The definition is registered anew on each call, and the popup created from it gets
			// the fixed id the lookups and closePopup use.
			new PopupBuilder("popupLoadBuilder") {{ childLayoutAbsolute(); }}.registerPopup(nifty);
			Element popup = nifty.createPopupWithId("popupLoadBuilder", "popupLoad");
			controls.accept(new PanelBuilder() {{ childLayoutVertical(); width("950px"); height("700px"); }}.build(nifty, host().getScreen(), popup));
			nifty.showPopup(host().getScreen(), "popupLoad", null);
			// Laying out at once gives elements their sizes, which the height checks below rely
			// on.
			popup.layoutElements();
			return popup;
		});
	}

	/** Builds a control as LoadPopup's builders do: its id, its name and parameter name-value pairs. */
	static void control(Element parent, String id, String name, String... parameters)
	{
		ControlBuilder builder = new ControlBuilder(id, name);
		// Parameters are read in name-value pairs: an odd count reads past the end of the array
		// and throws.
		for (int i = 0; i < parameters.length; i += 2)
			builder.set(parameters[i], parameters[i + 1]);
		builder.build(parent.getNifty(), parent.getScreen(), parent);
	}

	@AfterEach
	void closePopup() throws Exception
	{
		// Closing after each test lets the next one create "popupLoad" again.
		onRender(() -> { host().getNifty().closePopup("popupLoad"); return null; });
	}

	@Test
	void typeControlReportsChangesButNotTheFavoriteBoxWhileUpdating() throws Exception
	{
		Calls calls = new Calls();
		Element p = popup(panel -> control(panel, "typeControl", "TypeControl", "hasFavorites", "true", "reload", "Reload", "favorites", "Favourites", "favorite", "Favourite", "numberDisplayItems", "3"));
		onRender(() -> {
			TypeController type = p.findControl("typeControl", TypeController.class);
			// The observer is attached after the types are set, so the preselected "Scale" is not
			// logged and the log starts with "type Sport".
			type.setTypes(new String[] { "All types", "Scale", "Sport" }, "Scale");
			type.setTypeObserver(calls);
			DropDown<?> drop = p.findNiftyControl("typeControl#typeDropDown", DropDown.class);
			assertEquals(Arrays.asList("All types", "Scale", "Sport"), drop.getItems());
			assertEquals("Scale", drop.getSelection());
			drop.selectItemByIndex(2);
			p.findNiftyControl("typeControl#checkFavoritesOnly", CheckBox.class).setChecked(true);
			// LoadPopup's lookup of the favourite box.
			CheckBox favorite = p.findNiftyControl("#checkFavorite", CheckBox.class);
			// With the flag set the first change goes unreported; only the later switch off shows
			// up, as "favorite false".
			calls.updatingFavorite = true;
			favorite.setChecked(true);
			calls.updatingFavorite = false;
			favorite.setChecked(false);
			return null;
		});
		press(p, "typeControl#buttonReload");
		assertEquals("type Sport;only true;favorite false;reload;", calls.log);
	}

	@Test
	void typeControlWithoutFavoriteListHasNoFavoriteBoxes() throws Exception
	{
		Element p = popup(panel -> {
			control(panel, "typeControl", "TypeControl", "hasFavorites", "false", "reload", "Reload", "favorites", "Favourites", "favorite", "Favourite", "numberDisplayItems", "1");
			// Checked inside the builder callback, right after the build: without favourites the
			// box is absent at once, not only after layout.
			assertNull(panel.findNiftyControl("#checkFavorite", CheckBox.class), "gone at once");
		});
		assertNull(p.findElementById("typeControl#checkFavoritesOnly"));
		assertNotNull(p.findNiftyControl("typeControl#buttonReload", Button.class));
	}

	@Test
	void resolutionChoiceTypeLineAndPreviewIds() throws Exception
	{
		Element p = popup(panel -> {
			control(panel, "resolutionControl", "ResolutionControl", "preferredResolution", "Resolution", "low", "low", "medium", "normal", "high", "high");
			control(panel, "newSelectionControl", "NewSelectionControl", "isCurve", "false");
		});
		onRender(() -> {
			ResolutionController resolution = p.findControl("resolutionControl", ResolutionController.class);
			// Numbers index the three levels, so 2 selects the third label, "high".
			resolution.setPreferredResolutionNumber(2);
			assertEquals(2, resolution.getPreferredResolutionNumber());
			assertEquals("high", p.findNiftyControl("resolutionControl#resolutionDropDown", DropDown.class).getSelection());
			resolution.setPreferredResolutionNumber(1);
			assertEquals(1, resolution.getPreferredResolutionNumber());
			resolution.setTypeString("Type: scale");
			assertEquals("Type: scale", p.findElementById("resolutionControl#typeString").getRenderer(TextRenderer.class).getOriginalText());

			// LoadPopup's lookups of the preview; a long text wraps to many lines.
			assertNotNull(p.findElementById("newSelectionControl#image").getRenderer(ImageRenderer.class));
			assertNotNull(p.findNiftyControl("newSelectionControl#scrollText", ScrollPanel.class));
			Element text = p.findElementById("newSelectionControl#scrollText#text");
			// Thirty copies of the sentence make a text far wider than the panel, so it must wrap.
			text.getRenderer(TextRenderer.class).setText("Version: 1\n" + "A description that wraps. ".repeat(30) + "\nAuthor: me");
			text.layoutElements();
			// Layout has just set the height; more than ten font lines proves the text wrapped.
			assertTrue(text.getHeight() > 10 * text.getRenderer(TextRenderer.class).getFont().getHeight());
			return null;
		});
	}

	@Test
	void filterControlKeepsOneBoxPerGroupAndReportsTheIndices() throws Exception
	{
		Calls calls = new Calls();
		Element p = popup(panel -> control(panel, "filterControl", "FilterControl"));
		onRender(() -> {
			p.findControl("filterControl", FilterController.class).setFilterObserver(calls);
			// Box ids are "check" + group + option: groups 0, 1 and 2 start on option 0, and 01
			// and 21 are off.
			assertTrue(checked(p, "00") && checked(p, "10") && checked(p, "20") && !checked(p, "01") && !checked(p, "21"));
			p.findNiftyControl("filterControl#check12", CheckBox.class).setChecked(true);
			assertTrue(checked(p, "12") && !checked(p, "10"));
			p.findNiftyControl("filterControl#check12", CheckBox.class).setChecked(false);
			// Unchecking 12 leaves it on and logs nothing; the log shows one entry per change: [0,
			// 2, 0] after 12, [0, 2, 2] after 22, [3, 2, 2] after 03.
			assertTrue(checked(p, "12"), "the checked box of a group stays checked");
			p.findNiftyControl("filterControl#check22", CheckBox.class).setChecked(true);
			p.findNiftyControl("filterControl#check03", CheckBox.class).setChecked(true);
			assertTrue(checked(p, "03") && !checked(p, "00") && checked(p, "22") && !checked(p, "20"));
			return null;
		});
		assertEquals("[0, 2, 0];[0, 2, 2];[3, 2, 2];", calls.log);
	}

	static boolean checked(Element popup, String box)
	{
		return popup.findNiftyControl("filterControl#check" + box, CheckBox.class).isChecked();
	}

	@Test
	void selectionItemsReportFocusKeysAndDoubleClickWithTheirIndex() throws Exception
	{
		Calls calls = new Calls();
		// The host sets the scale when it starts.
		host();
		// The scale is read when rows are built, so it is set to 2 only around building and put
		// back in finally.
		int scale = UiScale.scale;
		UiScale.scale = 2;
		Element p;
		try
		{
			p = popup(panel -> { for (int i = 0; i < 3; i++) control(panel, "item." + i, "SelectionItemControl", "theName", "Heli " + i); });
		}
		finally
		{
			UiScale.scale = scale;
		}
		onRender(() -> {
			SelectionItemController.reset();
			for (int i = 0; i < 3; i++)
				p.findControl("item." + i, SelectionItemController.class).setItemKeyObserver(calls);
			// A 20 px row at scale 2 is 40 px high, which puts row 2 at y 80 to 120 for the clicks
			// below.
			assertEquals(40, p.findElementById("item.1").getHeight(), "rows are 20 px high times the scale");
			// Focusing rows 2 then 1 logs "item 2;item 1;", and keys then go to row 1.
			p.findControl("item.2", SelectionItemController.class).setFocusFromExtern();
			p.findControl("item.1", SelectionItemController.class).setFocusFromExtern();
			return null;
		});
		// Up, down and return log as up, down and enter; 'b' and '7' log as "key B" and "key 7";
		// space logs nothing.
		key(KeyInput.KEY_UP, '\0');
		key(KeyInput.KEY_DOWN, '\0');
		key(KeyInput.KEY_RETURN, '\r');
		key(KeyInput.KEY_B, 'b');
		key(KeyInput.KEY_7, '7');
		key(KeyInput.KEY_SPACE, ' ');
		// A double click on row 2 (y 80 to 120): the first click selects it, the second confirms.
		onRender(() -> {
			for (boolean down : new boolean[] { true, false, true, false })
			{
				NiftyMouseInputEvent event = new NiftyMouseInputEvent();
				// Point (10, 90) lies inside row 2, so each press and release goes to that row.
				event.initialize(10, 90, 0, down, false, false);
				event.setButton0InitialDown(down);
				event.setButton0Release(!down);
				host().getScreen().mouseEvent(event);
			}
			// Nifty calls the click methods when it renders, which a headless run does not.
			host().getNifty().invokeMethods();
			return null;
		});
		assertEquals("item 2;item 1;up;down;enter;key B;key 7;item 2;enter;", calls.log);
		onRender(() -> {
			// After the double click only row 2 is drawn with a background, row 1 none.
			assertNotNull(p.findElementById("item.2").getRenderer(PanelRenderer.class).getBackgroundColor());
			assertNull(p.findElementById("item.1").getRenderer(PanelRenderer.class).getBackgroundColor());
			return null;
		});
	}

}
