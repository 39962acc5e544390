/*
 * Runs the server in the test's own process and drives it through TestPeer clients over loopback.
 * Each test calls start, which takes a free port from ServerTest.freePort, initializes the server
 * and opens a session with password "pw1", writing its log lines into a StringWriter. The tests
 * then send message objects, read the replies, and finally search the log text. stop runs after
 * every test to shut the session down and clear the heliX.playerTimeout property, which
 * silentPlayerIsRemoved sets before start.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.InetAddress;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Messages.ChatMessage;
import Messages.DisconnectMessage;
import Messages.HelloMessage;
import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.RemoteStatusMessage21;
import Messages.SendPlayerInformationMessage;
import Messages.SendYourInformationMessage;
import Messages.StillAliveMessage;
import Messages.YourIpMessage;
import net.ZaldeVel.network.ServerManager;
import net.ZaldeVel.sky.SkyKey;

/**
 * The session service (S3, S4) with test peers in the same process.
 */
class ServerManagerTest
{
	private final ServerManager server = ServerManager.getInstance();

	/**
	 * Log destination given to startServer; the tests search its text for the "Joined", "Refused"
	 * and "Left" lines.
	 */
	private final StringWriter log = new StringWriter();

	private int port;

	private void start() throws Exception
	{
		port = ServerTest.freePort();
		server.initialize();
		// The 0 after the port is shown by printStatus as the published port, and "pw1" is the
		// password every join must match. The SkyKey's path and type come back in the scene
		// description that TestPeer.join checks.
		assertTrue(server.startServer(null, "Test Session", "", port, 0, true, "pw1", new SkyKey("SkyBox/Dietersdorf/Dietersdorf", "SkyBox"), null, InetAddress.getLoopbackAddress(), log));
	}

	@AfterEach
	void stop()
	{
		server.stopServer(null);
		System.clearProperty("heliX.playerTimeout");
	}

	@Test
	void s3ServiceJoinsAndRelays() throws Exception
	{
		start();
		try (TestPeer a = new TestPeer(port); TestPeer b = new TestPeer(port))
		{
			a.send(new HelloMessage());
			YourIpMessage ip = a.receive(YourIpMessage.class);
			// The server reports the client's address as it sees it: loopback plus the peer
			// socket's own local port.
			assertEquals("127.0.0.1:" + a.socket.getLocalPort(), ip.ipName + ":" + ip.port);
			short idA = a.join("alice", "pw1");
			short idB = b.join("bob", "pw1");
			// A newcomer is sent the descriptions of players already present, and those present
			// are sent the newcomer's. That is why bob reads alice and alice reads bob.
			assertEquals("alice", b.receive(PlayerAndHelicopterDescriptionMessage.class).playerName);
			assertEquals("bob", a.receive(PlayerAndHelicopterDescriptionMessage.class).playerName);
			ChatMessage chat = new ChatMessage();
			chat.text = "hello bob";
			a.send(chat);
			assertEquals("hello bob", b.receive(ChatMessage.class).text);
			RemoteStatusMessage21 status = new RemoteStatusMessage21();
			status.posY = 5;
			b.send(status);
			assertEquals(5f, a.receive(RemoteStatusMessage21.class).posY);
			// Asks the server for alice's description on bob's behalf, so the answer comes back to
			// bob rather than being forwarded to alice.
			SendPlayerInformationMessage askServer = new SendPlayerInformationMessage();
			askServer.fromWhichPlayer = idA;
			askServer.to = idB;
			b.send(askServer);
			assertEquals(idA, b.receive(PlayerAndHelicopterDescriptionMessage.class).id);
			SendYourInformationMessage askPlayer = new SendYourInformationMessage();
			askPlayer.to = idA;
			b.send(askPlayer);
			// Unlike the request above, this one is forwarded to the addressed player unchanged.
			assertEquals(idA, a.receive(SendYourInformationMessage.class).to);
			a.close();
			// Closing alice's socket is enough for the server to tell the remaining players,
			// naming her id.
			assertEquals(idA, b.receive(DisconnectMessage.class).whoToDisconnect);
		}
		// Ids start at 1, so bob, the second to join, is player 2.
		assertTrue(log.toString().contains("Joined: player 2 bob from 127.0.0.1:"), log.toString());
	}

	@Test
	void s4StatusShowsSessionAndPlayers() throws Exception
	{
		start();
		try (TestPeer a = new TestPeer(port))
		{
			a.join("alice", "pw1");
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			PrintStream console = System.out;
			// printStatus writes to System.out, so the output is captured here. The console is
			// restored before the asserts so that failures print normally.
			System.setOut(new PrintStream(buffer, true));
			server.printStatus();
			System.setOut(console);
			String status = buffer.toString();
			// The player row shows id, name, address and port as the server saw them, and the
			// helicopter path TestPeer.join sends.
			for (String part : new String[] { "Session: Test Session", "Address: 127.0.0.1  Port: " + port + "  Published port: 0", "Password: set", "1  alice  127.0.0.1:" + a.socket.getLocalPort() + "  helicopter/RedScale/RedScale.xml" })
				assertTrue(status.contains(part), status);
		}
	}

	@Test
	void refusesWrongPasswordAndVersion() throws Exception
	{
		start();
		try (TestPeer a = new TestPeer(port); TestPeer b = new TestPeer(port))
		{
			// A refusal arrives as the first answer to the join: a DisconnectMessage naming
			// NO_PLAYER. eve gives the wrong password; old gives a version one below the server's.
			assertEquals(ServerManager.NO_PLAYER, ((DisconnectMessage) a.join("eve", "pw2", ServerManager.VERSION)).whoToDisconnect);
			assertEquals(ServerManager.NO_PLAYER, ((DisconnectMessage) b.join("old", "pw1", ServerManager.VERSION - 1)).whoToDisconnect);
		}
		assertTrue(log.toString().contains("Refused eve from 127.0.0.1"), log.toString());
		assertTrue(log.toString().contains("Refused old from 127.0.0.1"), log.toString());
	}

	@Test
	void silentPlayerIsRemoved() throws Exception
	{
		// The timeout is set before start; stop clears it again so other tests keep their default.
		System.setProperty("heliX.playerTimeout", "1000");
		start();
		try (TestPeer a = new TestPeer(port); TestPeer b = new TestPeer(port))
		{
			a.join("alice", "pw1");
			short idB = b.join("bob", "pw1");
			// Reads bob's description first so that the next message alice reads is the
			// disconnect.
			a.receive(PlayerAndHelicopterDescriptionMessage.class);
			// alice keeps alive past the timeout, bob says nothing more.
			for (int i = 0; i < 4; i++)
			{
				// Four sleeps of 300 ms add up to 1200 ms, beyond the 1000 ms timeout. Alice's
				// keep-alives hold her in the session, while bob is dropped.
				Thread.sleep(300);
				a.send(new StillAliveMessage());
			}
			assertEquals(idB, a.receive(DisconnectMessage.class).whoToDisconnect);
		}
		assertTrue(log.toString().contains("Left: player 2 bob"), log.toString());
	}
}
