/*
 * Checks the key-binding dialog: it has one row per action, actionCount of them, followed by a
 * zoom-in and a zoom-out row, and it fills them from a map of key code to action row and from the
 * UiScale zoom keys, showing a key name or "-" for unbound. A key pressed in the focused row binds
 * it there and clears it from any other row; OK rebuilds the given map in place, stores the zoom
 * keys and calls the close callback, while Cancel keeps both and still calls it. Further tests
 * cover moving the focus with the arrow keys and scrolling when rows are scaled.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.key;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.input.KeyInput;

import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import java.util.HashMap;
import java.util.Map;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.Test;

/** Opens the key-binding dialog with a key map, presses keys in its rows and presses OK or Cancel. */
class KeyboardBindingPopupTest
{
	/** Presses and releases a key as Nifty delivers it: to the row that has the keyboard focus. */
	/** Gives a row the focus, as a click on it does. */
	static void focus(KeyboardBindingPopup p, int row) throws Exception
	{
		// setFocusFromExtern gives the row keyboard focus just as a click would, so the next key
		// goes to it.
		onRender(() -> { p.keyControls[row].setFocusFromExtern(); return null; });
	}

	static String shown(KeyboardBindingPopup p, int row)
	{
		// Each row's key label has the id "key.<row>#key".
		return p.window.findElementById("key." + row + "#key").getRenderer(TextRenderer.class).getOriginalText();
	}

	@Test
	void rowsShowKeysAKeyMovesToItsRowOkRebuildsMapCancelKeeps() throws Exception
	{
		// The zoom keys are set before the dialog opens; zoomOutKey 0 is expected to show as an
		// unbound row.
		UiScale.zoomInKey = KeyInput.KEY_Z;
		UiScale.zoomOutKey = 0;
		// A mutable copy is needed because OK writes the new bindings into this very map.
		HashMap<Integer, Integer> map = new HashMap<>(Map.of(KeyInput.KEY_A, 0, KeyInput.KEY_B, 3));
		// A one-element array lets the lambda count how often the dialog closed.
		int[] closed = new int[1];
		KeyboardBindingPopup p = onRender(() -> new KeyboardBindingPopup(host(), map, ok -> closed[0]++));
		// Rows 0 to n-1 are actions, row n is zoom in and row n+1 zoom out.
		int n = p.actionCount;
		onRender(() -> {
			assertEquals(KeyInput.KEY_A, p.keyControls[0].getKey());
			assertEquals(KeyInput.KEY_B, p.keyControls[3].getKey());
			assertEquals(-1, p.keyControls[1].getKey());
			assertEquals(KeyInput.KEY_Z, p.keyControls[n].getKey());
			// A zoom key of 0 appears as -1, the value the action rows use for no key.
			assertEquals(-1, p.keyControls[n + 1].getKey());
			assertEquals("A", shown(p, 0));
			assertEquals("-", shown(p, 1));
			return null;
		});
		// A in row 5 leaves row 0; Q binds the second zoom row.
		focus(p, 5);
		// '\0' is passed as the character, since a binding only needs the key code.
		key(KeyInput.KEY_A, '\0');
		focus(p, n + 1);
		key(KeyInput.KEY_Q, '\0');
		onRender(() -> {
			assertEquals(KeyInput.KEY_A, p.keyControls[5].getKey());
			assertEquals(-1, p.keyControls[0].getKey());
			assertEquals("-", shown(p, 0));
			assertEquals("A", shown(p, 5));
			return null;
		});
		press(p.window, "keyButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupKeyboard"));
		// A moved from action 0 to 5 and B stayed on 3: the map was rebuilt from the rows.
		assertEquals(Map.of(KeyInput.KEY_A, 5, KeyInput.KEY_B, 3), map);
		assertEquals(KeyInput.KEY_Z, UiScale.zoomInKey);
		assertEquals(KeyInput.KEY_Q, UiScale.zoomOutKey);
		UiScale.zoomOutKey = 0;
		// The in-memory key is cleared and reloaded, so only a stored value can bring Q back.
		UiScale.loadSettings();
		assertEquals(KeyInput.KEY_Q, UiScale.zoomOutKey, "the zoom keys are stored for the next start");
		assertEquals(1, closed[0]);

		KeyboardBindingPopup q = onRender(() -> new KeyboardBindingPopup(host(), map, ok -> closed[0]++));
		// Binding B in row 2 would take it away from row 3, but Cancel below discards it.
		focus(q, 2);
		key(KeyInput.KEY_B, '\0');
		press(q.window, "keyButtonCancel");
		assertEquals(Map.of(KeyInput.KEY_A, 5, KeyInput.KEY_B, 3), map);
		assertEquals(KeyInput.KEY_Q, UiScale.zoomOutKey);
		// The callback runs on Cancel as on OK, so the count reaches 2.
		assertEquals(2, closed[0]);
	}

	@Test
	void upArrowBeforeAnyRowReportedStaysOnFirstRow() throws Exception
	{
		// An empty map and a null callback; Cancel in the finally block shows the dialog closes
		// without a callback.
		KeyboardBindingPopup p = onRender(() -> new KeyboardBindingPopup(host(), new HashMap<Integer, Integer>(), null));
		try
		{
			// Up before any row has been focused must not leave the first row.
			key(KeyInput.KEY_UP, '\0');
			assertEquals("key.0", onRender(() -> host().getScreen().getFocusHandler().getKeyboardFocusElement().getId()));
		}
		finally
		{
			// Closed in finally so a failed assertion leaves no dialog over the next test.
			press(p.window, "keyButtonCancel");
		}
	}

	@Test
	void downArrowScrollsByScaledRows() throws Exception
	{
		int scale = UiScale.scale;
		// Scale 2 is the setting the comment below bases its 40 px row height on.
		UiScale.scale = 2;
		KeyboardBindingPopup p = null;
		try
		{
			p = onRender(() -> new KeyboardBindingPopup(host(), new HashMap<Integer, Integer>(), null));
			// Seventeen Down presses from the start are expected to focus row 17.
			for (int i = 0; i < 17; i++)
				key(KeyInput.KEY_DOWN, '\0');
			assertEquals("key.17", onRender(() -> host().getScreen().getFocusHandler().getKeyboardFocusElement().getId()));
			// Row 17 sits at the bottom of the 16 rows in view: one row of 40 px scrolled.
			Element scroll = p.window.findElementById("keyboardScroll");
			assertEquals(40f, onRender(() -> scroll.getNiftyControl(ScrollPanel.class).getVerticalPos()));
		}
		finally
		{
			// The original scale is put back so other tests keep their row sizes.
			UiScale.scale = scale;
			if (p != null)
				press(p.window, "keyButtonCancel");
		}
	}
}
