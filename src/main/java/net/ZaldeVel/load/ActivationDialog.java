/*
 * Builds the licence activation window inside a new popup and handles both of its buttons with one
 * listener that tells them apart by id. The window stacks a label, a key field prefilled with the
 * given key, a spacer and the button row. Either button reads the field, closes the popup and
 * resumes the engine. After that, only Activate sends the key to ActivationService and shows a
 * warning if it is refused.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

import service.ActivationService;

/**
 * The activation window: a field for the licence key, Activate, which asks the activation service
 * and closes (a refusal is shown as a warning), and Cancel. Closing resumes the simulation, which
 * the menu paused.
 */
public final class ActivationDialog extends PopupBase {

	/**
	 * The key is shown in the field, "" from the menu.
	 */
	public ActivationDialog(final GuiHost host, final String key) {
		// 400 by 170 at scale 1.0, not resizable.
		super(400 * UiScale.scale, 170 * UiScale.scale, 400 * UiScale.scale, 400 * UiScale.scale, 170 * UiScale.scale, 170 * UiScale.scale, "popupActivation");
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();

		WindowBuilder windowBuilder = centredWindow(host, "windowActivation", strings.getString("activateFullVersion"));
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			text(new TextBuilder() {{
				text(strings.getString("licenceKey"));
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				width("100%");
			}});
			// The listener reads the key back through this id.
			control(new TextFieldBuilder("activationKey", key) {{
				width("100%");
			}});
			// A gap of 16 px times scale between the field and the buttons.
			panel(new PanelBuilder() {{ height(16 * s + "px"); }});
			// These ids are the two topics the listener below subscribes to.
			panel(buttonRow(s, "activationButtonOk", strings.getString("activate"), 120, "activationButtonCancel", strings.getString("buttonCancel")));
		}});
		window = windowBuilder.build(nifty, screen, createPopup(nifty));

		// The popup is registered under the id that the listener checks with isActive.
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		EventTopicSubscriber<ButtonClickedEvent> listener = (id, event) -> {
			// Clicks are ignored while this popup is not the active one.
			if (!NiftyManager.getInstance().isActive(getPopupId()))
				return;
			// Surrounding blanks are trimmed, so " ABC-123 " is sent as "ABC-123".
			String entered = window.findNiftyControl("activationKey", TextField.class).getRealText().trim();
			// Both buttons close the window first, and that close also resumes the engine.
			close();
			// Because of the short-circuit &&, Cancel never reaches the service. A false result
			// from Activate shows the activationRefused warning after the window is gone.
			if (id.equals("activationButtonOk") && !ActivationService.activate(entered))
				Dialogs.getInstance().showWarning("activationRefused");
		};
		nifty.subscribe(screen, "activationButtonOk", ButtonClickedEvent.class, listener);
		nifty.subscribe(screen, "activationButtonCancel", ButtonClickedEvent.class, listener);
		setDefaultButton("activationButtonOk");
	}

	@Override
	public void close() {
		super.close();
		// The override puts resume on every close path, so Cancel, Activate and any other caller
		// of close all restart the engine.
		Engine.getInstance().resume();
	}
}
