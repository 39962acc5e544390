package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The About window: the program's version and the registration text in the current language, a
 * button that opens the registration page and OK, which closes it and resumes the simulation.
 * AboutButtonListener handles the buttons.
 */
public final class AboutPopup extends PopupBase {

	/** The program's version: the project version in pom.xml. */
	static final String VERSION = "1.0-SNAPSHOT";

	/** Set once the registration page was opened from this window, so it opens only once. */
	boolean registerPageOpened = false;
	/** Whether the German registration page is opened. */
	boolean germanLocale;
	/**
	 * Created once in the constructor; the window is built into it.
	 */
	Element popup = null;

	public AboutPopup(final GuiHost host) {
		// 400 by 200 at scale 1.0, not resizable.
		super(400 * UiScale.scale, 200 * UiScale.scale, 400 * UiScale.scale, 400 * UiScale.scale, 200 * UiScale.scale, 200 * UiScale.scale, "popupAbout");
		// Read once here, so a later language change does not change which registration page this
		// window opens.
		germanLocale = LocaleManager.getInstance().isGerman();
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		// Must exist before the window, which is built into this element.
		popup = createPopup(nifty);

		WindowBuilder windowBuilder = centredWindow(host, "windowAbout", strings.getString("aboutWindow"));
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			text(new TextBuilder("aboutVersionText") {{
				text(strings.getString("aboutVersion") + " " + VERSION);
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				width("100%");
			}});
			panel(new PanelBuilder() {{ height(8 * s + "px"); }});
			text(new TextBuilder("aboutRegisterText") {{
				text(strings.getString("aboutText"));
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				wrap(true);
				width("100%");
			}});
			panel(new PanelBuilder() {{ height(16 * s + "px"); }});
			// These button ids must match the subscriptions below, or their clicks reach no
			// listener.
			panel(buttonRow(s, "aboutButtonYeah", strings.getString("aboutRegister"), 120, "aboutButtonOk", strings.getString("buttonOK")));
		}});
		window = windowBuilder.build(nifty, screen, popup);

		// Registered under the popup id, which lets NiftyManager tell whether this popup is
		// active.
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		// One listener serves both buttons and tells them apart by id.
		EventTopicSubscriber listener = new AboutButtonListener(this);
		nifty.subscribe(screen, "aboutButtonYeah", ButtonClickedEvent.class, listener);
		nifty.subscribe(screen, "aboutButtonOk", ButtonClickedEvent.class, listener);
		// Names a button built above, so it must come after the window is built.
		setDefaultButton("aboutButtonOk");
	}

	/**
	 * Resumes the simulation on every close, so each way of closing goes through here.
	 */
	@Override
	public void close() {
		super.close();
		Engine.getInstance().resume();
	}
}
