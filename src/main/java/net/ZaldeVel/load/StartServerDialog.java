package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.ServerSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The Class StartServerDialog: session name, port, published port, password and the Internet
 * choice, checked as the dedicated server's prompts check them. OK starts a server in this client
 * on the current airport, stores the values as the server's W does and joins it as its first
 * player.
 */
public final class StartServerDialog extends PopupBase {

	/** The owner. */
	GuiHost owner;

	/** The localizer. */
	Localizer localizer;

	/** The popup. */
	Element popup;

	/** The button listener. */
	private EventTopicSubscriber<ButtonClickedEvent> buttonListener;

	/**
	 * Instantiates a new start server dialog.
	 * 
	 * @param owner
	 *            the owner
	 */
	public StartServerDialog(final GuiHost owner) {

		super(420 * scale, 230 * scale, 420 * scale, 420 * scale, 230 * scale,
				230 * scale, "popupStartServer");

		this.owner = owner;
		Screen screen = owner.getScreen();
		Nifty nifty = owner.getNifty();
		localizer = LocaleManager.getInstance().getLocalizer();

		PopupBuilder builder = new PopupBuilder(getPopupId() + "Builder");
		builder.childLayoutAbsolute();
		builder.registerPopup(nifty);
		// The popup must exist before the window is built into it and before any field is looked
		// up.
		popup = nifty.createPopupWithId(getPopupId() + "Builder", getPopupId());
		window = new StartServerWindowBuilder(this, "windowStartServer",
				localizer.getString("startServer")).build(nifty, screen, popup);
		NiftyManager.getInstance().register(screen, getPopupId(), this);

		// The fields are filled only after the build, since findNiftyControl finds built controls
		// only.
		ServerSettings stored = ServerSettings.getInstance();
		field("serverSessionName").setText(stored.getSessionName());
		field("serverPort").setText("" + stored.getPort());
		field("publishedPort").setText("" + stored.getPublishedPort());
		field("serverPassword").setText(stored.getPassword());
		popup.findNiftyControl("serverInternetMode", CheckBox.class).setChecked(stored.isInternetMode());

		// Events are dropped while another popup is active; any id other than OK counts as Cancel.
		buttonListener = (id, event) -> {
			if (!NiftyManager.getInstance().isActive(getPopupId()))
				return;
			if (id.equals("serverButtonOk"))
				ok();
			else
				cancel();
		};
		nifty.subscribe(screen, "serverButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "serverButtonCancel", ButtonClickedEvent.class, buttonListener);
		// The OK button is set as the default button.
		setDefaultButton("serverButtonOk");

	}

	private TextField field(final String id) {
		return popup.findNiftyControl(id, TextField.class);
	}

	/**
	 * Empty or non-numeric text gives -1, which always fails the port check in ok.
	 */
	private static int number(final String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Checks the values as the server's prompts do (name longer than 2 characters, port above
	 * 1024, published port 0 or above 1024, a password shorter than 3 characters is none), starts
	 * the server and stores them; a port in use leaves the dialog open.
	 */
	private void ok() {
		String name = field("serverSessionName").getRealText().trim();
		int port = number(field("serverPort").getRealText());
		int published = number(field("publishedPort").getRealText());
		String password = field("serverPassword").getRealText().trim();
		boolean internet = popup.findNiftyControl("serverInternetMode", CheckBox.class).isChecked();
		if (name.length() <= 2) {
			Dialogs.getInstance().showWarning("serverNameTooShort");
			return;
		}
		// && binds tighter than ||. Port 8080 with published 0 passes, and published 80 fails;
		// either above 65535 fails.
		if (port <= 1024 || published != 0 && published <= 1024 || published > 65535 || port > 65535) {
			Dialogs.getInstance().showWarning("serverPortInvalid");
			return;
		}
		// A one- or two-character password is dropped without a warning.
		if (password.length() < 3)
			password = "";
		InetAddress address;
		try {
			// the Internet mode listens on all addresses, the local net on this host's
			address = internet ? new InetSocketAddress(port).getAddress() : InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			// If this host's name cannot be resolved, the server falls back to loopback.
			address = InetAddress.getLoopbackAddress();
		}
		// When the start fails, the dialog stays open and nothing is stored.
		if (!NetworkManager.getInstance().startServer(owner, name, GameSettings.getInstance().getPlayerName(), port,
				published, internet, password, address))
			return;
		// With no sky dome, the airport is stored as an empty string.
		String airport = owner.getSkyDome() == null ? "" : owner.getSkyDome().getSkyName();
		// Settings are stored only after the server has started.
		ServerSettings.getInstance().storeSettings(name, "", port, published, "Airport", airport, internet, password);
		cancel();
	}

	/**
	 * Unsubscribing both ids keeps the shared listener from firing after close. The success path
	 * in ok ends here too, so the engine resumes either way.
	 */
	private void cancel() {
		owner.getNifty().unsubscribe("serverButtonOk", buttonListener);
		owner.getNifty().unsubscribe("serverButtonCancel", buttonListener);
		close();
		Engine.getInstance().resume();
	}
}
