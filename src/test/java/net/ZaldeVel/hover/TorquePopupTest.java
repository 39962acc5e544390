/*
 * Checks the torque-training dialog the same way as the hover one: it opens with the RingSettings
 * values, keeps the rudder Helix/Me pair opposite, saves on OK and keeps everything on Cancel,
 * logging the callbacks in a shared Calls. A second test opens the hover and the torque dialog one
 * after the other to show that both offer the same height list, so a height index chosen in one
 * means the same height in the other. The Calls class and the box and drop helpers come from
 * HoverPopupTest.
 */
package net.ZaldeVel.hover;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.hover.HoverPopupTest.box;
import static net.ZaldeVel.hover.HoverPopupTest.drop;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.RingSettings;

import org.junit.jupiter.api.Test;

/** Opens the torque-training dialog, changes its controls and presses OK or Cancel. */
class TorquePopupTest
{
	@Test
	void opensSavedValuesKeepsPairsOppositeOkSavesCancelKeeps() throws Exception
	{
		RingSettings s = RingSettings.getInstance();
		// Rudder by helix false must appear as Helix unchecked and Me checked, and reverse true as
		// a checked box.
		onRender(() -> { s.setRudderByHelix(false); s.setReverse(true); s.setAreaIndex(3); return null; });
		HoverPopupTest.Calls calls = new HoverPopupTest.Calls();
		TorquePopup p = onRender(() -> new TorquePopup(host(), true, calls));
		onRender(() -> {
			// Opened with true, the OK button carries the localized "continueTraining" text, so
			// the check reads it through the same Localizer.
			assertEquals(LocaleManager.getInstance().getLocalizer().getString("continueTraining"), p.popup.findNiftyControl("torqueButtonOk", Button.class).getText());
			assertTrue(!box(p.popup, "checkBoxRudderHelix") && box(p.popup, "checkBoxRudderMe") && box(p.popup, "checkBoxReverse"));
			assertEquals(3, drop(p.popup, "dropDownArea"));
			// Unchecking Me must check Helix, so the pair is kept opposite on unchecking too, not
			// only on checking.
			p.popup.findNiftyControl("checkBoxRudderMe", CheckBox.class).setChecked(false);
			assertTrue(box(p.popup, "checkBoxRudderHelix"));
			p.popup.findNiftyControl("checkBoxReverse", CheckBox.class).setChecked(false);
			p.popup.findNiftyControl("dropDownArea", DropDown.class).selectItemByIndex(1);
			return null;
		});
		press(p.popup, "torqueButtonOk");
		assertEquals("A", calls.log);
		assertFalse(NiftyManager.getInstance().isActive("popupTorque"));
		assertTrue(s.isRudderByHelix() && !s.isReverse());
		// OK stores the index picked in the drop-down, not the one the dialog opened with.
		assertEquals(1, s.getAreaIndex());

		// Opened with false this time; the area change to 2 below is thrown away by Cancel.
		TorquePopup q = onRender(() -> new TorquePopup(host(), false, calls));
		onRender(() -> { q.popup.findNiftyControl("dropDownArea", DropDown.class).selectItemByIndex(2); return null; });
		press(q.popup, "torqueButtonCancel");
		assertEquals("AC", calls.log);
		// The area index is still the 1 saved by the first dialog.
		assertEquals(1, s.getAreaIndex());
	}

	@Test
	void heightListsOfHoverAndTorqueMeanTheSame() throws Exception
	{
		// Index 12 is stored first so both dialogs open on the same entry.
		onRender(() -> { RingSettings.getInstance().setHeightIndex(12); return null; });
		// A null callback is passed; the Cancel and OK presses below show the dialogs close
		// without one.
		HoverPopup h = onRender(() -> new HoverPopup(host(), true, null));
		List<?> hover = onRender(() -> h.popupElement.findNiftyControl("dropDownHeight", DropDown.class).getItems());
		press(h.popupElement, "hoverButtonCancel");
		TorquePopup t = onRender(() -> new TorquePopup(host(), false, null));
		// The two item lists must be equal entry by entry, which is what lets one shared height
		// index serve both trainings.
		assertEquals(hover, onRender(() -> t.popup.findNiftyControl("dropDownHeight", DropDown.class).getItems()));
		// Index 12 exists in both lists, so OK in the torque dialog keeps it.
		assertEquals(12, onRender(() -> drop(t.popup, "dropDownHeight")));
		press(t.popup, "torqueButtonOk");
		// OK in the torque dialog saves the index it shows, so the stored value stays 12.
		assertEquals(12, RingSettings.getInstance().getHeightIndex());
	}
}
