import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.SceneDescriptionMessage;
import net.ZaldeVel.network.ServerManager;

/**
 * A client that speaks the server's wire format over loopback.
 */
class TestPeer implements AutoCloseable
{
	final Socket socket;

	private final ObjectOutputStream out;

	private final ObjectInputStream in;

	TestPeer(int port) throws IOException
	{
		socket = new Socket("127.0.0.1", port);
		// A five-second read timeout makes a missing message fail the test instead of blocking it.
		socket.setSoTimeout(5000);
		out = new ObjectOutputStream(socket.getOutputStream());
		// Creating an ObjectInputStream blocks until the other side's stream header arrives.
		// Flushing our header first keeps both ends from waiting on each other.
		out.flush();
		in = new ObjectInputStream(socket.getInputStream());
	}

	void send(Object message) throws IOException
	{
		out.writeObject(message);
		out.flush();
	}

	<T> T receive(Class<T> type) throws Exception
	{
		// A message of another type than expected throws ClassCastException and fails the test.
		return type.cast(in.readObject());
	}

	/** Sends a description and returns the first answer. */
	Object join(String name, String password, int version) throws Exception
	{
		PlayerAndHelicopterDescriptionMessage d = new PlayerAndHelicopterDescriptionMessage();
		d.playerName = name;
		d.password = password;
		d.version = version;
		// Only the version is varied by callers; the subversion always matches the server's.
		d.subversion = ServerManager.SUBVERSION;
		d.helicopterPath = "helicopter/RedScale/RedScale.xml";
		send(d);
		// Returned as read: an accepted join answers with the player's description carrying its
		// id, and a refused one with a DisconnectMessage.
		return in.readObject();
	}

	/** Joins, reads the scene and returns the player id. */
	short join(String name, String password) throws Exception
	{
		short id = ((PlayerAndHelicopterDescriptionMessage) join(name, password, ServerManager.VERSION)).id;
		SceneDescriptionMessage scene = receive(SceneDescriptionMessage.class);
		// The scene must carry the SkyKey the test server was started with, and no utility
		// objects.
		assertEquals("SkyBox/Dietersdorf/Dietersdorf SkyBox 0 0", scene.environmentFile + " " + scene.environmentType + " " + scene.utilityFile.length + " " + scene.utilityPosZ.length);
		return id;
	}

	public void close() throws IOException
	{
		socket.close();
	}
}
