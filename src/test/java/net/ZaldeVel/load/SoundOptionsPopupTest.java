/*
 * Checks the sound options dialog against the Options singleton. Values are seeded with
 * setSoundOptions, shown in labels and controls, and written back only by OK. Four dialogs are
 * opened in turn: the first edits and saves, the second edits and cancels, the third edits and
 * closes its window, and the fourth enters a doppler factor that is not a number. Options state
 * carries from one step to the next, so each step's expected values depend on what earlier steps
 * saved.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.Options;

import org.junit.jupiter.api.Test;

/** Opens the sound options, changes its controls and presses OK or Cancel. */
class SoundOptionsPopupTest
{
	// FlightPathPopupTest.press is package-private in hover, so it is repeated here.
	static String label(Element popup, String id)
	{
		// Returns the text set on the label rather than the drawn glyphs, for example "80%" for a
		// slider at 80.
		return popup.findElementById(id).getRenderer(TextRenderer.class).getOriginalText();
	}

	@Test
	void opensSavedValuesOkSavesCancelAndCloseKeepBadDopplerIs300() throws Exception
	{
		Options o = onRender(Options::getInstance);
		// The numbers match the labels checked next: sound 80, ambient 60, doppler 250, command
		// 40.
		onRender(() -> { o.setSoundOptions(true, 80, true, 60, 250f, 40, true); return null; });
		SoundOptionsPopup p = onRender(() -> new SoundOptionsPopup(host()));
		Element e = p.popupElement;
		onRender(() -> {
			assertEquals("80%", label(e, "sliderSoundValue"));
			assertEquals("60%", label(e, "sliderAmbientSoundValue"));
			assertEquals("40%", label(e, "sliderCommandSoundValue"));
			assertEquals("250.0", e.findNiftyControl("soundDopplerFactor", TextField.class).getRealText());
			// Moving the slider updates its percentage label at once, before any OK.
			e.findNiftyControl("sliderSound", Slider.class).setValue(35);
			assertEquals("35%", label(e, "sliderSoundValue"));
			e.findNiftyControl("checkBoxAmbientSoundAktiv", CheckBox.class).setChecked(false);
			return null;
		});
		// OK writes the edited controls back: sound volume 35 and ambient off. The untouched
		// ambient volume 60 and doppler 250 keep their values.
		press(e, "soundButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupSound"));
		assertTrue(o.isSoundEnabled() && !o.isAmbientSoundEnabled() && o.isCommandSoundEnabled());
		assertEquals(35, o.getSoundVolume());
		assertEquals(60, o.getAmbientSoundVolume());
		assertEquals(250f, o.getDopplerFactor());

		SoundOptionsPopup q = onRender(() -> new SoundOptionsPopup(host()));
		onRender(() -> {
			// The reopened dialog shows the saved unchecked ambient box, so it reads its values
			// from Options when it is built.
			assertFalse(q.popupElement.findNiftyControl("checkBoxAmbientSoundAktiv", CheckBox.class).isChecked());
			q.popupElement.findNiftyControl("checkBoxSoundAktiv", CheckBox.class).setChecked(false);
			q.popupElement.findNiftyControl("sliderCommandSound", Slider.class).setValue(5);
			return null;
		});
		// Cancel discards both edits. Sound stays on and command volume stays 40, which is checked
		// after the third dialog.
		press(q.popupElement, "soundButtonCancel");
		SoundOptionsPopup r = onRender(() -> new SoundOptionsPopup(host()));
		onRender(() -> {
			r.popupElement.findNiftyControl("soundDopplerFactor", TextField.class).setText("12");
			// Closing the window through its own close control acts like Cancel: the doppler text
			// 12 is not stored, and the popup is no longer active.
			r.popupElement.findNiftyControl("windowSound", Window.class).closeWindow();
			return null;
		});
		assertFalse(NiftyManager.getInstance().isActive("popupSound"));
		assertTrue(o.isSoundEnabled());
		assertEquals(40, o.getCommandSoundVolume());
		assertEquals(250f, o.getDopplerFactor());

		SoundOptionsPopup s = onRender(() -> new SoundOptionsPopup(host()));
		// On OK, a doppler text that does not parse is stored as 300 instead of keeping 250. It is
		// also logged to errorlog.txt under the base path.
		onRender(() -> { s.popupElement.findNiftyControl("soundDopplerFactor", TextField.class).setText("fast"); return null; });
		press(s.popupElement, "soundButtonOk");
		assertEquals(300f, o.getDopplerFactor());
		assertTrue(Files.readString(Paths.get(AssetHub.getBasePath() + "errorlog.txt")).contains("doppler factor"));
	}
}
