/*
 * Tests the client's NetworkManager against the ServerManager singleton on loopback, with TestPeer
 * connections acting as the other players. Each test starts a password-protected dedicated server
 * through startDedicated, or has the client host one, then connects and checks state changes,
 * remote aircraft, chat, scene and wind. Network work is asynchronous, so results are polled with
 * waitFor, and scene and GUI access goes through onRender on the render thread. After each test,
 * stop disconnects, stops the server and closes warning popups, so the shared singletons start the
 * next test offline.
 */
import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.io.StringWriter;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Messages.ChatMessage;
import Messages.DisconnectMessage;
import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.RemoteStatusMessage21;
import Messages.SceneDescriptionMessage;
import Messages.WindMessage;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.world.update.Weather;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.network.RemoteAircraft;
import net.ZaldeVel.network.ServerManager;
import net.ZaldeVel.sky.SkyKey;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;

/**
 * The client's side of a session (issue 13) against the real ServerManager on loopback.
 */
class NetworkManagerTest
{
	/**
	 * Both are process-wide singletons shared by every test, which is why stop must reset them
	 * after each one.
	 */
	private final NetworkManager network = NetworkManager.getInstance();

	private final ServerManager server = ServerManager.getInstance();

	private int port;

	@AfterEach
	void stop() throws Exception
	{
		network.disconnect("MP22");
		server.stopServer(null);
		closeWarnings();
	}

	/** Closes the messages shown and returns how many there were. */
	private static int closeWarnings() throws Exception
	{
		// Runs an empty task on the render thread first, so that work queued there earlier, such
		// as showing a warning, has run before the popups are counted.
		onRender(() -> null);
		return onRender(() -> {
			int n = 0;
			Element top;
			// Only popups whose id starts with "popupDialog" are closed and counted; any other
			// popup on top ends the loop. The nifty update after each unregister lets
			// getTopMostPopup see the next one.
			while ((top = host().getNifty().getTopMostPopup()) != null && top.getId().startsWith("popupDialog"))
			{
				NiftyManager.getInstance().unregister(top.getId());
				host().getNifty().update();
				n++;
			}
			return n;
		});
	}

	private void startDedicated() throws Exception
	{
		port = ServerTest.freePort();
		server.initialize();
		// "pw1" is the session password that the joins below use; aRefusalLeavesTheClientOffline
		// connects with a different one to be refused.
		assertTrue(server.startServer(null, "Test Session", "", port, 0, true, "pw1", new SkyKey("SkyBox/Dietersdorf/Dietersdorf", "SkyBox"), null, InetAddress.getLoopbackAddress(), new StringWriter()));
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// Polls up to 500 times at 10 ms, about 5 s, then asserts once more, so a timeout fails
		// instead of passing silently.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	private static float windSpeed() throws Exception
	{
		return onRender(() -> {
			Weather w = Weather.getInstance();
			// One update(true) is one 5 ms step. The speed is the length of (windX, windZ), which
			// is the absolute value of continuousVelocity plus gust whatever the direction. With
			// velocity 5 and no gust, that is 5.
			w.update(true);
			return (float) Math.hypot(w.getWindX(), w.getWindZ());
		});
	}

	private static <T> T next(TestPeer peer, Class<T> type) throws Exception
	{
		// Discards messages of other types, such as status updates arriving between the ones a
		// test waits for.
		while (true)
		{
			Object m = peer.receive(Object.class);
			if (type.isInstance(m))
				return type.cast(m);
		}
	}

	@Test
	void joinsADedicatedServerAndShowsTheOtherPlayer() throws Exception
	{
		startDedicated();
		// connect returning true only means the attempt started; the ONLINE_CLIENT state arrives
		// later, hence the waitFor.
		assertTrue(network.connect(host(), "127.0.0.1", port, "Test Session", "alice", "pw1"));
		waitFor(() -> StateManager.getInstance().getState() == AppState.ONLINE_CLIENT);
		assertFalse(network.isServer());
		try (TestPeer bob = new TestPeer(port))
		{
			short idBob = bob.join("bob", "pw1");
			waitFor(() -> network.getRemoteAircraft().containsKey(idBob));
			RemoteAircraft remote = network.getRemoteAircraft().get(idBob);
			// The remote aircraft only counts as shown once its node has a parent in the scene.
			waitFor(() -> remote.getNode().getParent() != null);
			// its box is that of the aircraft its description names below the data folder
			assertEquals(0.8f, ((com.jme3.scene.shape.Box) ((com.jme3.scene.Geometry) ((com.jme3.scene.Node) remote.getNode()).getChild("Body")).getMesh()).getZExtent());
			// a remote aircraft placed from its status
			RemoteStatusMessage21 status = new RemoteStatusMessage21();
			status.playerID = idBob;
			// Setting only the diagonal entries to 1 gives the identity rotation, so only the
			// position matters.
			status.rot00 = status.rot11 = status.rot22 = 1;
			status.posX = 10; status.posY = 2; status.posZ = -5;
			ChatMessage answer = new ChatMessage();
			answer.playerID = idBob;
			answer.text = "hi";
			// placed by the render thread: while it is held, the status and the chat line after it arrive, the box stays
			assertEquals(new com.jme3.math.Vector3f(), onRender(() -> {
				bob.send(status);
				bob.send(answer);
				waitFor(() -> network.getChatLines().contains("bob: hi"));
				return remote.getNode().getLocalTranslation().clone();
			}));
			waitFor(() -> remote.getNode().getLocalTranslation().distance(new com.jme3.math.Vector3f(10, 2, -5)) < 0.01f);
			// the own status arrives at the other player
			assertEquals(network.getPlayerId(), next(bob, RemoteStatusMessage21.class).playerID);
			// chat both ways
			network.sendChat("hello");
			assertEquals("hello", next(bob, ChatMessage.class).text);
			waitFor(() -> network.getChatLines().contains("bob: hi"));
			assertTrue(network.getInfo().contains("bob"));
		}
		// a remote player removed when its connection ends
		waitFor(() -> network.getRemoteAircraft().isEmpty());
		network.disconnect("MP22");
		assertFalse(network.isConnected());
		assertEquals(AppState.OFFLINE, StateManager.getInstance().getState());
	}

	@Test
	void aRefusalLeavesTheClientOffline() throws Exception
	{
		startDedicated();
		// A wrong password still returns true, because the refusal only comes back from the server
		// afterwards.
		assertTrue(network.connect(host(), "127.0.0.1", port, "Test Session", "alice", "wrong"));
		waitFor(() -> !network.isConnected() && StateManager.getInstance().getState() == AppState.OFFLINE);
		assertFalse(network.isConnected());
		assertEquals(AppState.OFFLINE, StateManager.getInstance().getState());
		// A player id of -1 means no id was assigned.
		assertEquals(-1, network.getPlayerId());
		// The refusal must show exactly one warning.
		assertEquals(1, closeWarnings());
	}

	@Test
	void startsAServerAndStopsIt() throws Exception
	{
		port = ServerTest.freePort();
		assertTrue(network.startServer(host(), "Client Session", "host", port, 0, false, "", InetAddress.getLoopbackAddress()));
		waitFor(() -> StateManager.getInstance().getState() == AppState.ONLINE_SERVER);
		assertTrue(network.isServer());
		try (TestPeer bob = new TestPeer(port))
		{
			// This overload of join returns the description message itself, so its id is read from
			// it.
			short idBob = ((PlayerAndHelicopterDescriptionMessage) bob.join("bob", "", ServerManager.VERSION)).id;
			// the client's airport is the session's scene
			assertEquals(host().getSkyDome().getSkyName(), next(bob, SceneDescriptionMessage.class).environmentFile);
			// the host's aircraft, named below the data folder
			String aircraft = next(bob, PlayerAndHelicopterDescriptionMessage.class).helicopterPath;
			// The path must be relative and name an existing file below the data folder.
			assertTrue(!new File(aircraft).isAbsolute() && new File(AssetHub.getDataPath() + aircraft).isFile(), aircraft);
			waitFor(() -> network.getInfo().contains("bob"));
			// the info window lists the session and the server as first player
			String info = onRender(() -> {
				network.showInfo();
				host().getNifty().update();
				Element popup = host().getNifty().getTopMostPopup();
				// Reaches the text through fixed child positions, so any change to the info
				// popup's layout breaks this line.
				Element text = popup.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0);
				return text.getRenderer(TextRenderer.class).getOriginalText();
			});
			assertTrue(info.startsWith("Client Session (127.0.0.1:"), info);
			// The host is listed with id 1, followed by the peer, one "id name" line each.
			assertTrue(info.contains("\n1 host\n" + idBob + " bob"), info);
			// a player who joins after the host sent another airport gets that one
			String airport = host().getSkyDome().getSkyName(), other = airport.equals("Harbour") ? "Scene3DMeadow" : "Harbour";
			// Loads the airport on the render thread, then announces it, so a later joiner
			// receives the new scene.
			onRender(() -> { host().getSceneLoader().loadAirport(other, (short) -2, false, false, 0); network.sendSceneDescription(); return null; });
			short idCarol;
			try (TestPeer carol = new TestPeer(port))
			{
				idCarol = ((PlayerAndHelicopterDescriptionMessage) carol.join("carol", "", ServerManager.VERSION)).id;
				assertEquals(other, next(carol, SceneDescriptionMessage.class).environmentFile);
			}
			// The second peer leaving must reach the first as a DisconnectMessage carrying the
			// second peer's id.
			assertEquals(idCarol, next(bob, DisconnectMessage.class).whoToDisconnect);
			// Restores the original airport so later tests start from the same scene.
			onRender(() -> { host().getSceneLoader().loadAirport(airport, (short) -2, false, false, 0); return null; });
			network.disconnect("MP22");
			// Ending the hosted session disconnects the remaining peer, which receives its own id.
			assertEquals(idBob, next(bob, DisconnectMessage.class).whoToDisconnect);
		}
		assertFalse(network.isConnected());
		assertEquals(AppState.OFFLINE, StateManager.getInstance().getState());
	}

	@Test
	void aPortInUseStartsNothing() throws Exception
	{
		// Holding an open socket keeps the port taken, so the server start must fail.
		try (ServerSocket taken = new ServerSocket(0, 50, InetAddress.getLoopbackAddress()))
		{
			assertFalse(network.startServer(host(), "Client Session", "host", taken.getLocalPort(), 0, false, "", InetAddress.getLoopbackAddress()));
			assertFalse(network.isConnected());
		}
	}

	@Test
	void disconnectLeavesTheSessionOnBothSides() throws Exception
	{
		startDedicated();
		try (TestPeer bob = new TestPeer(port))
		{
			bob.join("bob", "pw1");
			assertTrue(network.connect(host(), "127.0.0.1", port, "Test Session", "alice", "pw1"));
			// The player id changes from -1 only once the join is accepted, so it is read after
			// this wait.
			waitFor(() -> network.getPlayerId() != -1);
			short alice = network.getPlayerId();
			network.disconnect("MP22");
			assertEquals(alice, next(bob, DisconnectMessage.class).whoToDisconnect);
		}
		assertEquals(AppState.OFFLINE, StateManager.getInstance().getState());
	}

	@Test
	void theSessionEndingLeavesTheClientOffline() throws Exception
	{
		startDedicated();
		assertTrue(network.connect(host(), "127.0.0.1", port, "Test Session", "alice", "pw1"));
		waitFor(() -> network.getPlayerId() != -1);
		// Stopping the server from outside must end the client's session on its own.
		server.stopServer(null);
		waitFor(() -> !network.isConnected() && StateManager.getInstance().getState() == AppState.OFFLINE);
		assertFalse(network.isConnected());
		assertEquals(AppState.OFFLINE, StateManager.getInstance().getState());
		// Losing the session must show exactly one warning.
		assertEquals(1, closeWarnings());
	}

	@Test
	void reloadSceneAndWindComeFromTheOthers() throws Exception
	{
		startDedicated();
		String airport = host().getSkyDome().getSkyName();
		String other = airport.equals("Scene3DMeadow") ? "Harbour" : "Scene3DMeadow";
		assertTrue(network.connect(host(), "127.0.0.1", port, "Test Session", "alice", "pw1"));
		waitFor(() -> network.getPlayerId() != -1);
		try (TestPeer bob = new TestPeer(port))
		{
			short idBob = bob.join("bob", "pw1");
			waitFor(() -> network.getRemoteAircraft().containsKey(idBob));
			RemoteAircraft first = network.getRemoteAircraft().get(idBob);
			// reloadRemote replaces the RemoteAircraft object, so the check compares identity
			// rather than contents.
			network.reloadRemote();
			waitFor(() -> network.getRemoteAircraft().get(idBob) != first);
			WindMessage wind = new WindMessage();
			wind.continuousVelocity = 5;
			// no turbulence left after one step; the direction may have wandered before
			wind.timeConstantAmplitude = wind.timeConstantAngular = 0.005;
			bob.send(wind);
			// Polls until the received wind takes effect, stepping the wind on each poll.
			for (int i = 0; i < 500 && Math.abs(windSpeed() - 5) > 0.01f; i++)
				Thread.sleep(10);
			assertEquals(5, windSpeed(), 0.01f);
			SceneDescriptionMessage scene = new SceneDescriptionMessage();
			scene.environmentFile = other;
			scene.environmentType = "Airport";
			bob.send(scene);
			net.ZaldeVel.control.GuiHost h = host();
			// The scene message from the peer must load the other airport on the client.
			waitFor(() -> other.equals(h.getSkyDome().getSkyName()));
		}
		finally
		{
			// Runs in finally so that a failure cannot leave wind or a changed airport for the
			// later tests.
			Weather.getInstance().setWind(0, 0, 0, 1, 1);
			onRender(() -> { host().getSceneLoader().loadAirport(airport, (short) -2, false, false, 0); return null; });
		}
	}

	@Test
	void aLineTypedInTheChatWindowArrivesAndTheAnswerShows() throws Exception
	{
		startDedicated();
		assertTrue(network.connect(host(), "127.0.0.1", port, "Test Session", "alice", "pw1"));
		waitFor(() -> network.getPlayerId() != -1);
		try (TestPeer bob = new TestPeer(port))
		{
			short idBob = bob.join("bob", "pw1");
			waitFor(() -> network.getRemoteAircraft().containsKey(idBob));
			// The chat popup is opened and looked up on the render thread.
			Element chat = onRender(() -> { network.showChat(); return host().getNifty().findPopupByName("popupChat"); });
			onRender(() -> { chat.findNiftyControl("chatInput", TextField.class).setText("ready?"); return null; });
			// Pressing send must carry the typed line to the peer.
			press(chat, "chatButtonSend");
			assertEquals("ready?", next(bob, ChatMessage.class).text);
			ChatMessage answer = new ChatMessage();
			answer.playerID = idBob;
			answer.text = "go";
			bob.send(answer);
			// Polls the rendered chat text until the answer appears at its end.
			for (int i = 0; i < 500 && !onRender(() -> chat.findElementById("chatLines").getRenderer(TextRenderer.class).getOriginalText()).endsWith("bob: go"); i++)
				Thread.sleep(10);
			// Both lines show in order, each prefixed with the sender's name.
			assertEquals("alice: ready?\nbob: go", onRender(() -> chat.findElementById("chatLines").getRenderer(TextRenderer.class).getOriginalText()));
			press(chat, "chatButtonClose");
			// The close button must take the chat popup off the screen.
			assertFalse(NiftyManager.getInstance().isActive("popupChat"));
		}
	}
}
