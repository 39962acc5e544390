/*
 * Opens the flight-path dialog, sets its six drop-downs and Active checkbox, and compares what
 * RingSettings holds after OK, Cancel and the window's close button. Values travel as seven-int
 * arrays in one fixed order, so the dialog and settings snapshots can be compared directly.
 */
package net.ZaldeVel.hover;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;


import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Window;

import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.RingSettings;

import org.junit.jupiter.api.Test;

/** Opens the flight-path dialog as the view menu does, changes its controls and presses OK or Cancel. */
class FlightPathPopupTest
{
	/**
	 * The order of these ids fixes indices 0 to 5 in the arrays of shown, set and saved.
	 */
	static final String[] DROPS = { "Type", "Size", "Number", "Frequency", "Variable", "ColorMap" };

	/**
	 * Reads the six selected indices and, at index 6, the Active checkbox as 1 or 0.
	 */
	static int[] shown(FlightPathPopup p) throws Exception
	{
		return onRender(() -> {
			int[] v = new int[7];
			for (int i = 0; i < 6; i++)
				v[i] = p.popup.findNiftyControl("dropDown" + DROPS[i], DropDown.class).getSelectedIndex();
			v[6] = p.popup.findNiftyControl("checkBoxActive", CheckBox.class).isChecked() ? 1 : 0;
			return v;
		});
	}

	static void set(FlightPathPopup p, int[] v) throws Exception
	{
		onRender(() -> {
			for (int i = 0; i < 6; i++)
				p.popup.findNiftyControl("dropDown" + DROPS[i], DropDown.class).selectItemByIndex(v[i]);
			p.popup.findNiftyControl("checkBoxActive", CheckBox.class).setChecked(v[6] == 1);
			return null;
		});
	}

	static int[] saved()
	{
		RingSettings s = RingSettings.getInstance();
		// Same order as shown, so a freshly opened dialog should equal this snapshot.
		return new int[] { s.getType(), s.getSize(), s.getNumber(), s.getFrequency(), s.getVariable(), s.getColorMap(), s.isActive() ? 1 : 0 };
	}

	@Test
	void opensSavedValuesOkSavesCancelAndCloseKeep() throws Exception
	{
		FlightPathPopup p = onRender(() -> new FlightPathPopup(host()));
		int[] before = saved();
		assertArrayEquals(before, shown(p));
		set(p, new int[] { 2, 1, 3, 2, 5, 4, before[6] ^ 1 });
		press(p.popup, "flightPathButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupFlightPath"));
		// "active" goes through FlightPathToggle into RingSettings, so it reopens as saved too.
		assertArrayEquals(new int[] { 2, 1, 3, 2, 5, 4, before[6] ^ 1 }, saved());

		FlightPathPopup q = onRender(() -> new FlightPathPopup(host()));
		// A reopened dialog must show the values the previous OK saved.
		assertArrayEquals(saved(), shown(q));
		set(q, new int[] { 0, 0, 0, 0, 0, 0, before[6] });
		press(q.popup, "flightPathButtonCancel");
		// Cancel leaves RingSettings as the earlier OK left them.
		assertArrayEquals(new int[] { 2, 1, 3, 2, 5, 4, before[6] ^ 1 }, saved());

		FlightPathPopup r = onRender(() -> new FlightPathPopup(host()));
		set(r, new int[] { 1, 1, 1, 1, 1, 1, before[6] });
		// Closing by the window's button behaves as Cancel.
		onRender(() -> { r.popup.findNiftyControl("windowFlightPath", Window.class).closeWindow(); return null; });
		assertFalse(NiftyManager.getInstance().isActive("popupFlightPath"));
		assertArrayEquals(new int[] { 2, 1, 3, 2, 5, 4, before[6] ^ 1 }, saved());
		// Each closed dialog took its subscriptions along: one OK handler is left after three openings.
		FlightPathPopup s = onRender(() -> new FlightPathPopup(host()));
		// Three dialogs were opened and closed before this one; a count of 1 shows none left an OK
		// subscriber behind.
		assertEquals(1, host().getNifty().getEventService().getSubscribers("flightPathButtonOk").size());
		press(s.popup, "flightPathButtonCancel");
	}
}
