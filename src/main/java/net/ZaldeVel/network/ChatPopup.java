/*
 * Builds the chat window as a Nifty popup: a text element with the recent chat lines, an input
 * field and Send and OK buttons. One listener serves both buttons. Send passes the trimmed line to
 * NetworkManager when connected, clears the field and calls refresh, which shows the last LINES
 * lines that NetworkManager holds. close unsubscribes the listener from both buttons before the
 * base class closes the popup.
 */
package net.ZaldeVel.network;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The chat window: the last lines received and sent, and a field whose line Send sends to the
 * other players.
 */
public final class ChatPopup extends PopupBase {

	/**
	 * How many of the most recent chat lines are shown; older lines stay in NetworkManager but are
	 * cut from the view.
	 */
	private static final int LINES = 8;

	private final GuiHost host;

	Element popup = null;

	private EventTopicSubscriber<ButtonClickedEvent> listener;

	ChatPopup(final GuiHost host) {
		// Every pixel size is multiplied by UiScale.scale, so with scale 2 the window is 840 by
		// 520.
		super(420 * UiScale.scale, 260 * UiScale.scale, 420 * UiScale.scale, 420 * UiScale.scale, 260 * UiScale.scale, 260 * UiScale.scale, "popupChat");
		this.host = host;
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		popup = createPopup(nifty);

		WindowBuilder windowBuilder = centredWindow(host, "windowChat", strings.getString("showChat"));
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			text(new TextBuilder("chatLines") {{
				text("");
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				textVAlignTop();
				wrap(true);
				width("100%");
				height(160 * s + "px");
			}});
			control(new TextFieldBuilder("chatInput") {{ width("100%"); }});
			panel(new PanelBuilder() {{ height(8 * s + "px"); }});
			panel(buttonRow(s, "chatButtonSend", strings.getString("chatSend"), 120, "chatButtonClose", strings.getString("buttonOK")));
		}});
		window = windowBuilder.build(nifty, screen, popup);

		NiftyManager.getInstance().register(screen, getPopupId(), this);
		listener = (id, event) -> {
			// Clicks are ignored while this popup is not the active one; any button other than
			// Send closes it.
			if (!NiftyManager.getInstance().isActive(getPopupId()))
				return;
			if (id.equals("chatButtonSend"))
				send();
			else
				close();
		};
		nifty.subscribe(screen, "chatButtonSend", ButtonClickedEvent.class, listener);
		nifty.subscribe(screen, "chatButtonClose", ButtonClickedEvent.class, listener);
		// Fills the view with the lines already received before focusing the input field.
		refresh();
		popup.findElementById("chatInput").setFocus();
	}

	private void send() {
		TextField input = popup.findNiftyControl("chatInput", TextField.class);
		String line = input.getRealText().trim();
		// A line that is empty after trimming, or any line while not connected, is not sent, but
		// the field is still cleared.
		if (!line.isEmpty() && NetworkManager.getInstance().isConnected())
			NetworkManager.getInstance().sendChat(line);
		input.setText("");
		refresh();
	}

	/** Shows the last lines; runs on the render thread. */
	void refresh() {
		java.util.List<String> lines = NetworkManager.getInstance().getChatLines();
		// With 20 lines this shows indexes 12 to 19; with 3 lines, max(0, -5) gives 0 and all
		// three are shown.
		String shown = String.join("\n", lines.subList(Math.max(0, lines.size() - LINES), lines.size()));
		popup.findElementById("chatLines").getRenderer(TextRenderer.class).setText(shown);
	}

	boolean isOpen() {
		return NiftyManager.getInstance().isActive(getPopupId());
	}

	@Override
	public void close() {
		// Both subscriptions are removed before the popup is closed.
		host.getNifty().unsubscribe("chatButtonSend", listener);
		host.getNifty().unsubscribe("chatButtonClose", listener);
		super.close();
	}
}
