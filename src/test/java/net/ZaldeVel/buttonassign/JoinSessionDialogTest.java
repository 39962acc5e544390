/*
 * Starts a local dedicated server on a free port, then joins it through the join dialog with the
 * address, port, player name and password typed in. After OK the test polls until the client state
 * is reached, checks that a new dialog shows the same four values, cancels it and disconnects back
 * to the offline state. The finally block puts back the stored standard address and stops the
 * server, whether or not the checks pass.
 */
package net.ZaldeVel.buttonassign;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;

import de.lessvoid.nifty.controls.TextField;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.network.ServerManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.sky.SkyKey;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;

/** Joins a dedicated session as the multiplayer menu's second row does, then leaves it with MP22. */
class JoinSessionDialogTest
{
	@Test
	void okJoinsWithTheKeptValuesAndDisconnectLeaves() throws Exception
	{
		int port;
		// A server socket on port 0 lets the system pick a free port; it is closed again before
		// the server binds that port.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		ServerManager server = ServerManager.getInstance();
		server.initialize();
		// The session is created with password "pw1", the one typed into the dialog below.
		assertTrue(server.startServer(null, "Test Session", "", port, 0, true, "pw1", new SkyKey("SkyBox/Dietersdorf/Dietersdorf", "SkyBox"), null, InetAddress.getLoopbackAddress(), new StringWriter()));
		String oldAddress = GameSettings.getInstance().getStandardAddress();
		try
		{
			// the stored network device is taken without asking
			InetAddress local = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName())[0];
			// Set on the render thread, like all settings changes in these tests.
			onRender(() -> { GameSettings.getInstance().setStandardAddress(local.getHostAddress()); return null; });
			JoinSessionDialog d = onRender(() -> new JoinSessionDialog(host()));
			onRender(() -> {
				d.popup.findNiftyControl("joinAddress", TextField.class).setText("127.0.0.1");
				d.popup.findNiftyControl("joinPort", TextField.class).setText("" + port);
				d.popup.findNiftyControl("joinPlayerName", TextField.class).setText("carol");
				d.popup.findNiftyControl("joinPassword", TextField.class).setText("pw1");
				return null;
			});
			press(d.popup, "joinButtonOk");
			assertFalse(NiftyManager.getInstance().isActive("popupJoinSession"));
			// Polls up to 500 times 10 ms, about five seconds, because the connection completes
			// after the OK press returns.
			for (int i = 0; i < 500 && StateManager.getInstance().getState() != AppState.ONLINE_CLIENT; i++)
				Thread.sleep(10);
			NetworkManager network = NetworkManager.getInstance();
			assertEquals(AppState.ONLINE_CLIENT, StateManager.getInstance().getState());
			assertFalse(network.isServer());
			// the values are kept for the next time
			JoinSessionDialog again = onRender(() -> new JoinSessionDialog(host()));
			// Compares all four fields at once, joined by single spaces.
			assertEquals("127.0.0.1 " + port + " carol pw1", onRender(() -> again.popup.findNiftyControl("joinAddress", TextField.class).getRealText() + " "
					+ again.popup.findNiftyControl("joinPort", TextField.class).getRealText() + " "
					+ again.popup.findNiftyControl("joinPlayerName", TextField.class).getRealText() + " "
					+ again.popup.findNiftyControl("joinPassword", TextField.class).getRealText()));
			press(again.popup, "joinButtonCancel");
			assertFalse(NiftyManager.getInstance().isActive("popupJoinSession"));
			// Disconnecting returns the state to OFFLINE and leaves the network unconnected.
			network.disconnect("MP22");
			assertFalse(network.isConnected());
			assertEquals(AppState.OFFLINE, StateManager.getInstance().getState());
		}
		finally
		{
			// Restored in finally, so a failed check does not leave the changed address for later
			// tests.
			onRender(() -> { GameSettings.getInstance().setStandardAddress(oldAddress); return null; });
			server.stopServer(null);
		}
	}
}
