/*
 * Drives the canvas-size dialog on the render thread, with a configuration menu built as the
 * dialog's owner and the display set to a known resolution. The dialog is opened twice: once to
 * pick a size and press OK, once to check its preselection and press Cancel. Code that touches
 * Nifty controls runs inside onRender, while button presses and the checks on the display and
 * UiScale run outside it. The resolution goes back to 1280x800 at the end because the display is
 * reached through the shared host().
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.elements.Element;

import java.util.Arrays;

import net.ZaldeVel.display.DisplayModes;
import net.ZaldeVel.menu.ConfigurationSubmenu;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.Test;

/** Opens the canvas-size dialog as the configuration menu would, picks a size and presses OK or Cancel. */
class SizePopupTest
{
	/**
	 * Returns the selected index of the drop-down with this id in the popup. It reads Nifty state,
	 * so callers use it inside onRender.
	 */
	static int drop(Element popup, String id)
	{
		return popup.findNiftyControl(id, DropDown.class).getSelectedIndex();
	}

	@Test
	void preselectsCurrentSizeOkAppliesChosenSizeCancelKeeps() throws Exception
	{
		// Both arrays are searched with Arrays.binarySearch, which is only meaningful on arrays
		// sorted ascending. A size missing from an array gives a negative index, and the equality
		// check that uses it fails.
		int[] widths = DisplayModes.getInstance().getWidthOptions();
		int[] heights = DisplayModes.getInstance().getHeightOptions();
		ConfigurationSubmenu menu = onRender(() -> new ConfigurationSubmenu(null, host(), host().getNifty(), host().getScreen()));
		// Sets a known starting size so the dialog's preselected indexes can be compared against
		// fixed values.
		onRender(() -> { host().getDisplay().setResolution(1280, 800); return null; });

		SizePopup p = onRender(() -> new SizePopup(host(), menu));
		Element e = p.popupElement;
		onRender(() -> {
			assertEquals(Arrays.binarySearch(widths, 1280), drop(e, "dropDownWidth"));
			assertEquals(Arrays.binarySearch(heights, 800), drop(e, "dropDownHeight"));
			// The size changes only in the controls here. The OK press that follows must carry
			// 1024x768 to both the display and UiScale's window fields.
			e.findNiftyControl("dropDownWidth", DropDown.class).selectItemByIndex(Arrays.binarySearch(widths, 1024));
			e.findNiftyControl("dropDownHeight", DropDown.class).selectItemByIndex(Arrays.binarySearch(heights, 768));
			return null;
		});
		press(e, "sizeButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupSize"));
		assertEquals(1024, host().getDisplay().getWidth());
		assertEquals(768, host().getDisplay().getHeight());
		assertEquals(1024, UiScale.windowWidth);
		assertEquals(768, UiScale.windowHeight);

		// It reopens on the size now set; Cancel leaves it.
		SizePopup q = onRender(() -> new SizePopup(host(), menu));
		onRender(() -> {
			assertEquals(Arrays.binarySearch(widths, 1024), drop(q.popupElement, "dropDownWidth"));
			assertEquals(Arrays.binarySearch(heights, 768), drop(q.popupElement, "dropDownHeight"));
			// Changes the width to index 0 so that Cancel has an edit to discard. The check after
			// Cancel still expects 1024.
			q.popupElement.findNiftyControl("dropDownWidth", DropDown.class).selectItemByIndex(0);
			return null;
		});
		press(q.popupElement, "sizeButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive("popupSize"));
		assertEquals(1024, host().getDisplay().getWidth());
		// Restores the starting size for later tests that share the host display.
		onRender(() -> { host().getDisplay().setResolution(1280, 800); return null; });
	}
}
