/*
 * Checks the Dialogs singleton from its callers' side: showWarning with a locale key opens a
 * window with the localized text that closes through its OK button, and showMessage opens a window
 * that closes on its own after its time. The shown helper reads the top popup's id and the text
 * inside its window content.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.Test;

/** Shows message windows as the dialogs' callers do, reads their text and closes them. */
class DialogsTest
{
	/** The id of the window on top and the message it shows. */
	private static String[] shown() throws Exception
	{
		return onRender(() -> {
			Element popup = host().getNifty().getTopMostPopup();
			// Walks three first-child levels below "#window-content" to the text element, so a
			// change in the message window's layout breaks this path.
			Element text = popup.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0);
			return new String[] { popup.getId(), text.getRenderer(TextRenderer.class).getOriginalText() };
		});
	}

	@Test
	void showsLocalizedTextAndClosesWithOk() throws Exception
	{
		host();
		NiftyManager manager = NiftyManager.getInstance();
		// The key is resolved through the locale, so with English text "resetHelicopter" shows
		// "Reset helicopter".
		onRender(() -> { Dialogs.getInstance().showWarning("resetHelicopter"); return null; });
		String[] shown = shown();
		assertTrue(manager.isActive(shown[0]));
		assertEquals("Reset helicopter", shown[1]);
		// Each message window's OK button id is its popup id plus "Ok".
		onRender(() -> { host().getNifty().getTopMostPopup().findNiftyControl(shown[0] + "Ok", Button.class).activate(); return null; });
		assertFalse(manager.isActive());

		// A string that is no locale key is shown as given; with 0.2f and no callback the window
		// is expected gone within the 600 ms sleep below.
		onRender(() -> { Dialogs.getInstance().showMessage("no such key", 0.2f, null); return null; });
		assertEquals("no such key", shown()[1]);
		Thread.sleep(600);
		// One more empty render pass makes sure the timed close has been processed before the
		// check.
		onRender(() -> null);
		assertFalse(manager.isActive());
	}
}
