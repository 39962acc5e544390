/*
 * Dialogs is a lazily created singleton. setHost must be called before any show, because building
 * a window reads Nifty, the screen and the display size from the host, and the timed close posts
 * through it. Each show registers a fresh popup template, creates a popup with a new numbered id,
 * and builds a centred window into it. It then registers that id with NiftyManager and subscribes
 * the OK button to unregister it.
 */
package net.ZaldeVel.load;

import java.util.Timer;
import java.util.TimerTask;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ImageBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;

/**
 * Message, warning and info windows on the client's screen. The text is a locale key where the
 * strings hold one, else it is shown as it is. A window closes with its OK button, a timed message
 * also by itself.
 */
public final class Dialogs
{
	private static Dialogs instance;

	private GuiHost host;

	/**
	 * Pre-incremented per window, so the first id is "popupDialog1". It is never reset, so ids
	 * stay distinct for the instance.
	 */
	private int count;

	public static synchronized Dialogs getInstance()
	{
		if (instance == null)
			instance = new Dialogs();
		return instance;
	}

	public void setHost(GuiHost host)
	{
		this.host = host;
	}

	public void showMessage(String text)
	{
		show("message", text, null);
	}

	public void showWarning(String text)
	{
		show("warning", text, null);
	}

	public void showInfo(String text)
	{
		show("info", text, null);
	}

	/**
	 * Shows the message with the icon (a picture in Interface/, or null) and closes it after the
	 * given seconds.
	 */
	public void showMessage(String text, float seconds, String icon)
	{
		final String id = show("message", text, icon);
		// The task runs on the timer's daemon thread, so the unregister is handed to host.enqueue.
		// The delay converts seconds to milliseconds; for example, 2.5 becomes 2500.
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run()
			{
				host.enqueue(() -> NiftyManager.getInstance().unregister(id));
			}
		}, (long) (seconds * 1000));
	}

	private String show(String titleKey, final String message, final String icon)
	{
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final String id = "popupDialog" + ++count;
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		// A new popup template is registered for each window under id + "Builder", and the popup
		// is created from it.
		new PopupBuilder(id + "Builder") {{ childLayoutAbsolute(); }}.registerPopup(nifty);
		Element popup = nifty.createPopupWithId(id + "Builder", id);
		WindowBuilder window = new WindowBuilder("window" + id, strings.getString(titleKey));
		window.set("closeable", "false");
		// The offsets are half the window size, which centres it; for example, a 1280 by 720
		// display at scale 1 gives x 480 and y 270.
		window.x(host.getDisplay().getWidth() / 2 - 160 * s + "px");
		window.y(host.getDisplay().getHeight() / 2 - 90 * s + "px");
		window.width(320 * s + "px");
		window.height(180 * s + "px");
		window.panel(new PanelBuilder() {{
			childLayoutVertical();
			panel(new PanelBuilder() {{
				childLayoutHorizontal();
				height(120 * s + "px");
				padding(8 * s + "px");
				if (icon != null)
					image(new ImageBuilder() {{ filename("Interface/" + icon); width(64 * s + "px"); height(64 * s + "px"); }});
				text(new TextBuilder() {{
					text(strings.getString(message));
					font(FontManager.getInstance().getFontName());
					color(Color.BLACK);
					wrap(true);
					// "*" lets the text take the width left beside the optional icon.
					width("*");
				}});
			}});
			control(new ButtonBuilder(id + "Ok", strings.getString("buttonOK")) {{
				alignCenter();
				width(100 * s + "px");
				height(22 * s + "px");
			}});
		}});
		window.build(nifty, screen, popup);
		NiftyManager.getInstance().register(screen, id, null);
		// The OK button's id is id + "Ok", so this subscription closes only this window.
		nifty.subscribe(screen, id + "Ok", ButtonClickedEvent.class, (topic, event) -> NiftyManager.getInstance().unregister(id));
		return id;
	}
}
