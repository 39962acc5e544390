/*
 * Checks the shadow dialog against the ShadowSettings singleton through a compact string: one 0/1
 * per check box in BOXES order, then lambda, intensity and edge-filter index, which saved builds
 * from the settings and shown from the controls. OK saves every value and brings up the
 * "warningShadow" message, while Cancel and closing the window keep the saved values. A lambda
 * that is no number keeps the dialog open with focus on its field and saves nothing until it is
 * corrected.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.ShadowSettings;

import org.junit.jupiter.api.Test;

/** Opens the shadow dialog as its menu item would, changes its controls and presses OK or Cancel. */
class ShadowDialogTest
{
	/** The check boxes in the order ShadowSettings.apply takes them. */
	static final String[] BOXES = { "CastShadowHeli", "ReceiveShadowHeli", "CastShadowBox", "ReceiveShadowBox",
			"CastShadowBall", "ReceiveShadowBall", "CastShadowBalloon", "ReceiveShadowBalloon", "CastShadowCage",
			"ReceiveShadowCage", "CastShadowPylon", "ReceiveShadowPylon", "CastShadowBasket", "ReceiveShadowBasket",
			"CastShadowLine", "CastShadowRotor", "ReceiveShadowRotor", "CastShadowSymbol" };

	/** The check boxes, lambda, intensity and edge filter as saved. */
	static String saved()
	{
		// The getters are read in BOXES order so saved and shown line up character by character.
		ShadowSettings s = ShadowSettings.getInstance();
		boolean[] b = { s.isCastShadowHeli(), s.isReceiveShadowHeli(), s.isCastShadowBox(), s.isReceiveShadowBox(),
				s.isCastShadowBall(), s.isReceiveShadowBall(), s.isCastShadowBalloon(), s.isReceiveShadowBalloon(),
				s.isCastShadowCage(), s.isReceiveShadowCage(), s.isCastShadowPylon(), s.isReceiveShadowPylon(),
				s.isCastShadowBasket(), s.isReceiveShadowBasket(), s.isCastShadowLine(), s.isCastShadowRotor(),
				s.isReceiveShadowRotor(), s.isCastShadowSymbol() };
		String v = "";
		for (boolean x : b)
			v += x ? "1" : "0";
		// Floats print as Java formats them, so 0.25f gives "0.25", which must match the text the
		// dialog shows.
		return v + " " + s.getShadowLambda() + " " + s.getShadowIntensity() + " " + s.getEdgeFiltering();
	}

	/** The same values as the dialog shows them. */
	static String shown(ShadowDialog d) throws Exception
	{
		return onRender(() -> {
			String v = "";
			for (String id : BOXES)
				v += d.popup.findNiftyControl("checkBox" + id, CheckBox.class).isChecked() ? "1" : "0";
			// getRealText is the field's text as typed, so the strings agree only if the dialog
			// writes the numbers as saved prints them.
			return v + " " + field(d, "shadowLambda").getRealText() + " " + field(d, "shadowIntensity").getRealText() + " "
					+ d.popup.findNiftyControl("dropDownEdgeFiltering", DropDown.class).getSelectedIndex();
		});
	}

	static TextField field(ShadowDialog d, String id)
	{
		return d.popup.findNiftyControl(id, TextField.class);
	}

	/** Sets the check boxes to the given 0/1 string and the fields and the filter to the given values. */
	static void set(ShadowDialog d, String boxes, String lambda, String intensity, int filter) throws Exception
	{
		onRender(() -> {
			// The boxes string must have at least one character per entry in BOXES.
			for (int i = 0; i < BOXES.length; i++)
				d.popup.findNiftyControl("checkBox" + BOXES[i], CheckBox.class).setChecked(boxes.charAt(i) == '1');
			field(d, "shadowLambda").setText(lambda);
			field(d, "shadowIntensity").setText(intensity);
			d.popup.findNiftyControl("dropDownEdgeFiltering", DropDown.class).selectItemByIndex(filter);
			return null;
		});
	}

	/** Reads the text of the message window on top and closes it with its OK button. */
	static String closeWarning() throws Exception
	{
		return onRender(() -> {
			Element popup = host().getNifty().getTopMostPopup();
			Element text = popup.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0);
			// The OK button is pressed first; the text element found before still gives the
			// message.
			popup.findNiftyControl(popup.getId() + "Ok", Button.class).activate();
			return text.getRenderer(TextRenderer.class).getOriginalText();
		});
	}

	static String flip(String boxes)
	{
		// Swaps through 'x': "0110" becomes "x11x", then "x00x", then "1001".
		return boxes.replace('0', 'x').replace('1', '0').replace('x', '1');
	}

	@Test
	void opensSavedValuesOkSavesAllCancelAndCloseKeep() throws Exception
	{
		ShadowDialog d = onRender(() -> new ShadowDialog(host()));
		assertEquals(saved(), shown(d));
		// Every box is set opposite to what is saved, so each one must change on OK.
		String boxes = flip(saved().substring(0, BOXES.length));
		set(d, boxes, "0.25", "0.75", 4);
		press(d.popup, "shadowButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupShadow"));
		String expected = boxes + " 0.25 0.75 4";
		assertEquals(expected, saved());
		// The shadow warning appears only after OK, and closeWarning also dismisses it so no popup
		// stays open.
		assertEquals(LocaleManager.getInstance().getLocalizer().getString("warningShadow"), closeWarning());
		assertFalse(NiftyManager.getInstance().isActive());

		ShadowDialog e = onRender(() -> new ShadowDialog(host()));
		// A new dialog shows what the first one saved.
		assertEquals(expected, shown(e));
		set(e, flip(boxes), "0.5", "0.5", 0);
		// Cancel after changing all values leaves the saved ones unchanged.
		press(e.popup, "shadowButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive());
		assertEquals(expected, saved());

		ShadowDialog f = onRender(() -> new ShadowDialog(host()));
		set(f, flip(boxes), "0.5", "0.5", 0);
		// Closing the window itself acts like Cancel: nothing saved, no popup left.
		onRender(() -> { f.popup.findNiftyControl("windowShadow", Window.class).closeWindow(); return null; });
		assertFalse(NiftyManager.getInstance().isActive());
		assertEquals(expected, saved());
	}

	@Test
	void badLambdaFocusesItsFieldAndOkWorksOnceCorrected() throws Exception
	{
		String before = saved();
		ShadowDialog d = onRender(() -> new ShadowDialog(host()));
		String boxes = flip(before.substring(0, BOXES.length));
		set(d, boxes, "abc", "0.3", 2);
		press(d.popup, "shadowButtonOk");
		// The dialog stays open after the failed OK.
		assertTrue(NiftyManager.getInstance().isActive("popupShadow"));
		assertTrue(onRender(() -> field(d, "shadowLambda").hasFocus()));
		// None of the values are saved, not even the valid boxes and intensity.
		assertEquals(before, saved());

		onRender(() -> { field(d, "shadowLambda").setText("0.4"); return null; });
		press(d.popup, "shadowButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupShadow"));
		// After the fix, one OK saves the corrected lambda along with everything entered before.
		assertEquals(boxes + " 0.4 0.3 2", saved());
		// The warning after the successful OK is closed so no popup stays for the next test.
		closeWarning();
	}
}
