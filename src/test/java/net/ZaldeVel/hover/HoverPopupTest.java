/*
 * Checks that the hover-training dialog opens showing what the RingSettings singleton holds, that
 * checking one box of a Helix/Me pair unchecks its partner, that OK writes every change back and
 * calls onAccepted, and that Cancel keeps the settings and calls onCancelled. Settings changes,
 * dialog construction and control access all run through onRender, and the box and drop helpers
 * are reused by the other tests in this package.
 */
package net.ZaldeVel.hover;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.RingSettings;

import org.junit.jupiter.api.Test;

/** Opens the hover-training dialog, changes its controls and presses OK or Cancel. */
class HoverPopupTest
{
	/** Records which callback method was called. */
	static final class Calls implements TrainingCallback
	{
		/**
		 * Gets one letter per callback in call order, so "AC" means accepted and then cancelled;
		 * one Calls object is shared by both dialogs of a test.
		 */
		String log = "";
		public void onAccepted() { log += "A"; }
		public void onCancelled() { log += "C"; }
	}

	static boolean box(Element popup, String id)
	{
		return popup.findNiftyControl(id, CheckBox.class).isChecked();
	}

	static int drop(Element popup, String id)
	{
		return popup.findNiftyControl(id, DropDown.class).getSelectedIndex();
	}

	@Test
	void opensSavedValuesKeepsPairsOppositeOkSavesCancelKeeps() throws Exception
	{
		RingSettings s = RingSettings.getInstance();
		// The settings are fixed on the render thread before the dialog is built, so the
		// assertions below know what it must show.
		onRender(() -> { s.setPitchByHelix(true); s.setNickByHelix(false); s.setSwing(true); s.setHeightIndex(12); s.setRotationSpeedIndex(16); s.setAlgorithm(7); return null; });
		Calls calls = new Calls();
		HoverPopup p = onRender(() -> new HoverPopup(host(), true, calls));
		Element e = p.popupElement;
		onRender(() -> {
			// A Me box shows the opposite of its stored flag: pitch by helix true gives PitchHelix
			// checked and PitchMe unchecked, nick false gives the reverse.
			assertTrue(box(e, "checkBoxPitchHelix") && !box(e, "checkBoxPitchMe") && !box(e, "checkBoxNickHelix") && box(e, "checkBoxNickMe"));
			assertTrue(box(e, "checkBoxSwing"));
			assertEquals(12, drop(e, "dropDownHeight"));
			assertEquals(16, drop(e, "dropDownRotationSpeed"));
			assertEquals("7", e.findElementById("textAlgorithm").getRenderer(TextRenderer.class).getOriginalText());
			// Either box of a pair switches its partner to the opposite.
			e.findNiftyControl("checkBoxPitchMe", CheckBox.class).setChecked(true);
			// The two setChecked calls above and here work in opposite directions: PitchMe on must
			// turn PitchHelix off, NickHelix on must turn NickMe off.
			e.findNiftyControl("checkBoxNickHelix", CheckBox.class).setChecked(true);
			assertTrue(!box(e, "checkBoxPitchHelix") && box(e, "checkBoxNickHelix") && !box(e, "checkBoxNickMe"));
			e.findNiftyControl("checkBoxSwing", CheckBox.class).setChecked(false);
			e.findNiftyControl("dropDownHeight", DropDown.class).selectItemByIndex(0);
			e.findNiftyControl("sliderAlgorithm", Slider.class).setValue(3);
			// The slider's value reaches textAlgorithm at once, before OK is pressed.
			assertEquals("3", e.findElementById("textAlgorithm").getRenderer(TextRenderer.class).getOriginalText());
			return null;
		});
		press(e, "hoverButtonOk");
		// OK calls onAccepted exactly once and never onCancelled.
		assertEquals("A", calls.log);
		assertFalse(NiftyManager.getInstance().isActive("popupHover"));
		assertTrue(!s.isPitchByHelix() && s.isNickByHelix() && !s.isSwing());
		assertEquals(0, s.getHeightIndex());
		assertEquals(3, s.getAlgorithm());

		// This second dialog opens with nick by helix now true, so checking NickMe would set it
		// false if it were kept.
		HoverPopup q = onRender(() -> new HoverPopup(host(), true, calls));
		onRender(() -> { q.popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class).setChecked(true); return null; });
		press(q.popupElement, "hoverButtonCancel");
		assertEquals("AC", calls.log);
		// Cancel discarded the NickMe change, and the log shows onCancelled after the earlier
		// onAccepted.
		assertTrue(s.isNickByHelix());
	}
}
