/*
 * Runs the start-server dialog end to end on a real socket. fill() opens the dialog and types the
 * session name, port, published port, password and internet mode, and then OK is pressed. A
 * refused entry leaves the dialog open under a warning popup, which warnedAndStillOpen()
 * dismisses. An accepted entry closes the dialog, starts a server in NetworkManager and stores the
 * entries in ServerSettings. The network is disconnected after each test so the next one starts
 * offline.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.TextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.ServerSettings;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;

/** Starts a server from the client as the multiplayer menu's first row does. */
class StartServerDialogTest
{
	@AfterEach
	void stop()
	{
		// Runs even when a test fails, so a server started in one test is not still connected in
		// the next.
		NetworkManager.getInstance().disconnect("MP22");
	}

	private static StartServerDialog fill(String name, int port) throws Exception
	{
		StartServerDialog d = onRender(() -> new StartServerDialog(host()));
		onRender(() -> {
			d.popup.findNiftyControl("serverSessionName", TextField.class).setText(name);
			d.popup.findNiftyControl("serverPort", TextField.class).setText("" + port);
			d.popup.findNiftyControl("publishedPort", TextField.class).setText("0");
			d.popup.findNiftyControl("serverPassword", TextField.class).setText("pw1");
			d.popup.findNiftyControl("serverInternetMode", CheckBox.class).setChecked(true);
			return null;
		});
		return d;
	}

	/** Closes the warning on top and tells whether the dialog is still open beneath it. */
	private static boolean warnedAndStillOpen() throws Exception
	{
		// An empty render pass lets the warning popup, opened by the OK press, appear before the
		// top-most popup is read.
		onRender(() -> null);
		String top = onRender(() -> host().getNifty().getTopMostPopup().getId());
		// Warning dialogs get ids starting with popupDialog. Any other top popup means no warning
		// was shown.
		assertTrue(top.startsWith("popupDialog"));
		onRender(() -> { NiftyManager.getInstance().unregister(top); return null; });
		return NiftyManager.getInstance().isActive("popupStartServer");
	}

	@Test
	void okStartsTheServerStoresItAndJoinsAsFirstPlayer() throws Exception
	{
		int port;
		// Opening and closing a socket on port 0 yields a port the system has just handed out. It
		// is expected to be free again when the server binds it.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		// The two-character name ab is refused first. The same dialog stays open and is reused
		// below with a longer name.
		StartServerDialog d = fill("ab", port);
		press(d.popup, "serverButtonOk");
		assertTrue(warnedAndStillOpen());
		onRender(() -> { d.popup.findNiftyControl("serverSessionName", TextField.class).setText("Evening flight"); return null; });
		press(d.popup, "serverButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupStartServer"));
		NetworkManager network = NetworkManager.getInstance();
		assertTrue(network.isServer());
		// The ONLINE_SERVER state is reached asynchronously. The loop polls up to 500 times every
		// 10 ms, about 5 s, before the assertion reports a timeout.
		for (int i = 0; i < 500 && StateManager.getInstance().getState() != AppState.ONLINE_SERVER; i++)
			Thread.sleep(10);
		assertEquals(AppState.ONLINE_SERVER, StateManager.getInstance().getState());
		assertTrue(network.getInfo().startsWith("Evening flight"));
		// The client that hosts the server joins it as the first player, with id 1.
		assertEquals(1, network.getPlayerId());
		ServerSettings stored = ServerSettings.getInstance();
		// All four stored settings are compared in one string. For port 50123 it reads "Evening
		// flight 50123 pw1 true".
		assertEquals("Evening flight " + port + " pw1 true", stored.getSessionName() + " " + stored.getPort() + " " + stored.getPassword() + " " + stored.isInternetMode());
	}

	@Test
	void aPortInUseIsReportedAndNothingStarts() throws Exception
	{
		// The socket stays bound for the whole block, so the port given to the dialog is in use
		// when OK is pressed.
		try (ServerSocket taken = new ServerSocket(0))
		{
			StartServerDialog d = fill("Evening flight", taken.getLocalPort());
			press(d.popup, "serverButtonOk");
			assertTrue(warnedAndStillOpen());
			// A failed bind leaves no connection. Cancel then closes the dialog that stayed open
			// under the warning.
			assertFalse(NetworkManager.getInstance().isConnected());
			press(d.popup, "serverButtonCancel");
			assertFalse(NiftyManager.getInstance().isActive("popupStartServer"));
		}
	}
}
