/*
 * The constructor builds the window, fills its four fields from GameSettings and subscribes one
 * listener to both buttons. OK parses the port, writes all four values back to GameSettings,
 * closes, and then connects through NetworkManager once a local address is resolved. Cancel only
 * closes. close() unsubscribes the listener and resumes the Engine, on either path.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.LocalAddressResolver;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.GameSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The join-session window: the session's address and port, the player's name and the password,
 * kept for the next time. OK resolves the local address through LocalAddressResolver (which asks
 * for the network device when none is stored) and joins the session.
 */
public final class JoinSessionDialog extends PopupBase {

	/**
	 * Each entry is used both as the locale key of the label and as the text field id; the array
	 * order is the top-to-bottom row order.
	 */
	private static final String[] FIELDS = { "joinAddress", "joinPort", "joinPlayerName", "joinPassword" };

	private final GuiHost host;

	/**
	 * Set in the constructor; field() searches it for the controls, so the constructor must set it
	 * before any field lookup.
	 */
	Element popup = null;

	/**
	 * Kept in a field so that close() can unsubscribe the same instance that was subscribed.
	 */
	private EventTopicSubscriber<ButtonClickedEvent> listener;

	public JoinSessionDialog(final GuiHost host) {
		// 420 by 200 at scale 1.0, not resizable.
		super(420 * UiScale.scale, 200 * UiScale.scale, 420 * UiScale.scale, 420 * UiScale.scale, 200 * UiScale.scale, 200 * UiScale.scale, "popupJoinSession");
		this.host = host;
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		// The popup element must exist before the window is built into it.
		popup = createPopup(nifty);

		WindowBuilder windowBuilder = centredWindow(host, "windowJoinSession", strings.getString("joinSession"));
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			for (final String id : FIELDS)
				panel(new PanelBuilder() {{
					childLayoutHorizontal();
					height(26 * s + "px");
					text(new TextBuilder() {{
						text(strings.getString(id));
						font(FontManager.getInstance().getFontName());
						color(Color.BLACK);
						textHAlignLeft();
						width(180 * s + "px");
					}});
					control(new TextFieldBuilder(id) {{
						width(200 * s + "px");
						// Only the password field masks its input.
						if (id.equals("joinPassword"))
							passwordChar('*');
					}});
				}});
			panel(new PanelBuilder() {{ height(16 * s + "px"); }});
			panel(buttonRow(s, "joinButtonOk", strings.getString("buttonOK"), 120, "joinButtonCancel", strings.getString("buttonCancel")));
		}});
		window = windowBuilder.build(nifty, screen, popup);

		GameSettings settings = GameSettings.getInstance();
		field("joinAddress").setText(settings.getSessionAddress());
		// The stored port is an int and is turned into text for the field, e.g. 7777 becomes
		// "7777".
		field("joinPort").setText("" + settings.getSessionPort());
		field("joinPlayerName").setText(settings.getPlayerName());
		field("joinPassword").setText(settings.getSessionPassword());

		// Registering makes isActive(getPopupId()) able to report this popup, which the listener
		// relies on.
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		listener = (id, event) -> {
			// Clicks are ignored while this popup is not the active one.
			if (!NiftyManager.getInstance().isActive(getPopupId()))
				return;
			// Only the two button ids are subscribed, so every other id here means Cancel.
			if (id.equals("joinButtonOk"))
				ok();
			else
				close();
		};
		nifty.subscribe(screen, "joinButtonOk", ButtonClickedEvent.class, listener);
		nifty.subscribe(screen, "joinButtonCancel", ButtonClickedEvent.class, listener);
		setDefaultButton("joinButtonOk");
	}

	private TextField field(final String id) {
		return popup.findNiftyControl(id, TextField.class);
	}

	/** Keeps the values, closes and joins through the resolved local address. */
	private void ok() {
		final String address = field("joinAddress").getRealText().trim();
		final String name = field("joinPlayerName").getRealText().trim();
		// The password is not trimmed, so leading and trailing spaces stay part of it.
		final String password = field("joinPassword").getRealText();
		final int port;
		try {
			// " 7777 " parses to 7777; "77a" or an empty field shows a warning and returns, so
			// nothing is stored and the dialog stays open.
			port = Integer.parseInt(field("joinPort").getRealText().trim());
		} catch (NumberFormatException e) {
			Dialogs.getInstance().showWarning("serverPortInvalid");
			return;
		}
		// The values are stored before closing and connecting, so they are kept even if no
		// connection follows.
		GameSettings.getInstance().setSession(name, address, port, password);
		close();
		new LocalAddressResolver(host, local -> {
			// A null local address stops the join after the dialog has closed, with the values
			// already stored.
			if (local == null)
				return;
			NetworkManager.getInstance().setLocalAddress(local);
			// The label passed for the session is address and port joined by a colon, e.g.
			// "example.org:7777".
			NetworkManager.getInstance().connect(host, address, port, address + ":" + port, name, password);
		}, 0);
	}

	@Override
	public void close() {
		// Both subscriptions are removed before the popup closes, so a later dialog does not also
		// call this listener.
		host.getNifty().unsubscribe("joinButtonOk", listener);
		host.getNifty().unsubscribe("joinButtonCancel", listener);
		super.close();
		// The Engine is resumed on both the OK and the Cancel path, because both go through
		// close().
		Engine.getInstance().resume();
	}
}
