package net.ZaldeVel.load;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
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

import service.NewsService;

/**
 * The news window: what the news service has, or that there is no news; OK closes it and resumes
 * the simulation, which the menu paused.
 */
public final class NewsDialog extends PopupBase {

	/**
	 * The kind is 2 at the only call; the caller does not show what it selects, so the dialog does
	 * not read it.
	 */
	public NewsDialog(final GuiHost host, final int kind) {
		// 400 by 300 at scale 1.0, not resizable.
		super(400 * UiScale.scale, 300 * UiScale.scale, 400 * UiScale.scale, 400 * UiScale.scale, 300 * UiScale.scale, 300 * UiScale.scale, "popupNews");
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		// Fetched once, when the dialog is built. An empty string shows the localized no-news text
		// instead.
		final String news = NewsService.getNews();
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();

		WindowBuilder windowBuilder = centredWindow(host, "windowNews", strings.getString("news"));
		// Double-brace initializers: anonymous subclasses whose instance blocks capture the final
		// locals strings, s and news.
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			text(new TextBuilder("newsText") {{
				text(news.isEmpty() ? strings.getString("noNews") : news);
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				textVAlignTop();
				wrap(true);
				width("100%");
				// Takes the height left over after the spacer and the button, so the button stays
				// at the bottom.
				height("*");
			}});
			panel(new PanelBuilder() {{ height(16 * s + "px"); }});
			control(new ButtonBuilder("newsButtonOk", strings.getString("buttonOK")) {{
				alignRight();
				width(120 * s + "px");
				height(22 * s + "px");
			}});
		}});
		// The window is built into a new popup element that carries the id "popupNews".
		window = windowBuilder.build(nifty, screen, createPopup(nifty));

		NiftyManager.getInstance().register(screen, getPopupId(), this);
		EventTopicSubscriber<ButtonClickedEvent> listener = (id, event) -> {
			// Ignores clicks while this popup is not the active one, so close and resume run only
			// for it.
			if (NiftyManager.getInstance().isActive(getPopupId()))
				close();
		};
		nifty.subscribe(screen, "newsButtonOk", ButtonClickedEvent.class, listener);
		// Must come after window is assigned, because it searches the built window for the button.
		setDefaultButton("newsButtonOk");
	}

	@Override
	public void close() {
		// Unregisters the popup first, then resumes the engine.
		super.close();
		Engine.getInstance().resume();
	}
}
