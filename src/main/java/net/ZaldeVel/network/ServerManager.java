package net.ZaldeVel.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import Messages.ChatMessage;
import Messages.CrashMessage;
import Messages.DisconnectMessage;
import Messages.HelloMessage;
import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.RemoteStatusMessage;
import Messages.RemoteStatusMessage21;
import Messages.SceneDescriptionMessage;
import Messages.SendPlayerInformationMessage;
import Messages.SendYourInformationMessage;
import Messages.WindMessage;
import Messages.YourIpMessage;
import net.ZaldeVel.sky.SkyKey;

/**
 * The multiplayer session service. Clients connect over TCP; each message is one Java-serialized
 * object on the stream, and each side opens its ObjectOutputStream before its ObjectInputStream.
 */
public class ServerManager
{
	/** A joining client's version and subversion must equal these; the revision is not compared. */
	public static final int VERSION = 9, SUBVERSION = 2;

	/** whoToDisconnect of the DisconnectMessage that refuses a client that has no player id yet. */
	public static final short NO_PLAYER = -1;

	private static ServerManager instance;

	/**
	 * Only joined players, keyed by id, so sending runs in id order.
	 */
	private final Map<Short, Peer> players = new ConcurrentSkipListMap<>();

	/**
	 * Every accepted socket, joined or not, so stopServer can close them all.
	 */
	private final Set<Peer> connections = ConcurrentHashMap.newKeySet();

	private volatile ServerSocket serverSocket;

	private String sessionName, password;

	private int publishedPort, timeout;

	private SkyKey skyKey;

	private Writer log;

	/**
	 * Ids start again at 1 each time a server starts.
	 */
	private short nextId;

	public static synchronized ServerManager getInstance()
	{
		if (instance == null)
			instance = new ServerManager();
		return instance;
	}

	/**
	 * Reads how long a player may stay silent before it is removed: system property
	 * heliX.playerTimeout in milliseconds, 30000 by default.
	 */
	public void initialize()
	{
		timeout = Integer.getInteger("heliX.playerTimeout", 30000);
	}

	/**
	 * Opens the session on port at address. The dedicated server passes null for app and
	 * utilities and "" for playerName, as it has no local player; log may be null.
	 */
	public synchronized boolean startServer(Object app, String sessionName, String playerName, int port, int publishedPort, boolean internetMode, String password, SkyKey skyKey, Object utilities, InetAddress address, Writer log)
	{
		// A second start is refused while a server runs.
		if (serverSocket != null)
			return false;
		this.log = log;
		try
		{
			serverSocket = new ServerSocket(port, 50, address);
		}
		catch (IOException e)
		{
			log("Could not start server on " + address.getHostAddress() + ":" + port + ": " + e.getMessage());
			return false;
		}
		this.sessionName = sessionName;
		this.password = password == null ? "" : password;
		this.publishedPort = publishedPort;
		this.skyKey = skyKey;
		nextId = 1;
		log("Server started: session " + sessionName + " on " + getHostName() + ":" + port + ", published port " + publishedPort);
		// The acceptor keeps its own socket, because stopServer sets the field to null. accept
		// throws once that socket is closed, which ends the thread.
		ServerSocket listening = serverSocket;
		Thread acceptor = new Thread(() ->
		{
			try
			{
				while (true)
					new Peer(listening.accept()).start();
			}
			catch (IOException e)
			{
				// Closed by stopServer.
			}
		}, "server accept");
		// Daemon, so that it alone doesn't keep the process running.
		acceptor.setDaemon(true);
		acceptor.start();
		return true;
	}

	/**
	 * The scene that players who join from now on get (the hosting client's airport).
	 */
	public synchronized void setSkyKey(SkyKey skyKey)
	{
		this.skyKey = skyKey;
	}

	public String getHostName()
	{
		ServerSocket s = serverSocket;
		return s == null ? "" : s.getInetAddress().getHostAddress();
	}

	/**
	 * Tells every player that the server stops and closes all connections; does nothing when no
	 * server runs.
	 */
	public synchronized void stopServer(String reason)
	{
		if (serverSocket == null)
			return;
		try
		{
			serverSocket.close();
		}
		catch (IOException e)
		{
		}
		serverSocket = null;
		for (Peer p : players.values())
			p.send(disconnect(p.id));
		// Cleared before the sockets close, so remove finds no players and relays no leaving
		// messages.
		players.clear();
		for (Peer p : connections)
			p.close();
		log("Server stopped" + (reason == null ? "" : ": " + reason));
	}

	public void printStatus()
	{
		ServerSocket s = serverSocket;
		if (s == null)
		{
			System.out.println("Server not running.");
			return;
		}
		System.out.println("Session: " + sessionName);
		System.out.println("Address: " + getHostName() + "  Port: " + s.getLocalPort() + "  Published port: " + publishedPort);
		System.out.println("Password: " + (password.isEmpty() ? "none" : "set"));
		System.out.println("Players: " + players.size());
		for (Peer p : players.values())
			System.out.println("  " + p.id + "  " + p.description.playerName + "  " + p.address() + "  " + p.description.helicopterPath);
	}

	/**
	 * Synchronized so that lines from different peer threads don't mix.
	 */
	private synchronized void log(String line)
	{
		if (log == null)
			return;
		try
		{
			log.write(new java.util.Date() + "  " + line + System.lineSeparator());
			log.flush();
		}
		catch (IOException e)
		{
		}
	}

	private static DisconnectMessage disconnect(short who)
	{
		DisconnectMessage m = new DisconnectMessage();
		m.whoToDisconnect = who;
		return m;
	}

	private void relay(Peer from, Object m)
	{
		for (Peer p : players.values())
			if (p != from)
				p.send(m);
	}

	/**
	 * Runs on the sender's thread. A peer without a description gets only HelloMessage and
	 * PlayerAndHelicopterDescriptionMessage handled; anything else it sends is dropped.
	 */
	private void handle(Peer from, Object m)
	{
		if (m instanceof HelloMessage)
		{
			YourIpMessage ip = new YourIpMessage();
			ip.ipName = from.socket.getInetAddress().getHostAddress();
			ip.port = from.socket.getPort();
			from.send(ip);
		}
		else if (m instanceof PlayerAndHelicopterDescriptionMessage)
			describe(from, (PlayerAndHelicopterDescriptionMessage) m);
		else if (from.description == null)
			return;
		else if (m instanceof DisconnectMessage)
			from.close();
		else if (m instanceof RemoteStatusMessage || m instanceof RemoteStatusMessage21 || m instanceof ChatMessage || m instanceof CrashMessage || m instanceof WindMessage || m instanceof SceneDescriptionMessage)
			relay(from, m);
		else if (m instanceof SendPlayerInformationMessage)
		{
			// The server holds every description, so it answers for player fromWhichPlayer.
			Peer source = players.get(((SendPlayerInformationMessage) m).fromWhichPlayer);
			Peer to = players.get(((SendPlayerInformationMessage) m).to);
			if (source != null && to != null)
				to.send(source.description);
		}
		else if (m instanceof SendYourInformationMessage)
		{
			// Passed on to player to, which answers with its description.
			Peer to = players.get(((SendYourInformationMessage) m).to);
			if (to != null)
				to.send(m);
		}
		// A StillAliveMessage needs no answer: every message read restarts the player's timeout.
	}

	/**
	 * A first description joins the player when password and version match; a later one from
	 * the same player replaces its description and goes to the others.
	 */
	private synchronized void describe(Peer from, PlayerAndHelicopterDescriptionMessage d)
	{
		if (serverSocket == null)
			return;
		boolean joining = from.description == null;
		if (joining)
		{
			// The password is checked only when the session has one; it is checked before the
			// version.
			String refusal = !password.isEmpty() && !password.equals(d.password) ? "wrong password" : d.version != VERSION || d.subversion != SUBVERSION ? "version " + d.version + "." + d.subversion + " instead of " + VERSION + "." + SUBVERSION : null;
			if (refusal != null)
			{
				log("Refused " + d.playerName + " from " + from.address() + ": " + refusal);
				from.send(disconnect(NO_PLAYER));
				from.close();
				return;
			}
			// An id is given only on the first accepted description; later ones keep it.
			from.id = nextId++;
		}
		d.id = from.id;
		// The password is removed before the description is stored, relayed or sent back.
		d.password = null;
		from.description = d;
		if (joining)
			synchronized (from)
			{
				// Nothing else reaches the player before its own description (which tells its id),
				// the scene and the players already there.
				players.put(from.id, from);
				log("Joined: player " + from.id + " " + d.playerName + " from " + from.address() + " with " + d.helicopterPath);
				from.send(d);
				SceneDescriptionMessage scene = new SceneDescriptionMessage();
				scene.environmentFile = skyKey.getFile();
				scene.environmentType = skyKey.getType();
				scene.utilityFile = scene.utilityType = new String[0];
				scene.utilityPosX = scene.utilityPosY = scene.utilityPosZ = new float[0];
				from.send(scene);
				for (Peer p : players.values())
					if (p != from)
						from.send(p.description);
			}
		// On joining, this also announces the newcomer to the players already there.
		relay(from, d);
	}

	/**
	 * Removes a connection that ended; a player's leaving is told to the others.
	 */
	private synchronized void remove(Peer p)
	{
		connections.remove(p);
		p.close();
		// Removes the entry only if it still maps to this peer. After stopServer has cleared the
		// map, nothing is relayed.
		if (p.description != null && players.remove(p.id, p))
		{
			log("Left: player " + p.id + " " + p.description.playerName);
			relay(p, disconnect(p.id));
		}
	}

	/**
	 * One client connection; its thread reads the client's messages.
	 */
	private class Peer extends Thread
	{
		final Socket socket;

		private ObjectOutputStream out;

		short id = NO_PLAYER;

		PlayerAndHelicopterDescriptionMessage description;

		Peer(Socket socket)
		{
			super("server peer " + socket.getRemoteSocketAddress());
			this.socket = socket;
			setDaemon(true);
			connections.add(this);
		}

		public void run()
		{
			try
			{
				// readObject throws after timeout ms without data, and that ends the thread.
				socket.setSoTimeout(timeout);
				synchronized (this)
				{
					// The stream header goes out before the client's header is read. If both sides
					// read first, both would block in the ObjectInputStream constructor.
					out = new ObjectOutputStream(socket.getOutputStream());
					out.flush();
				}
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				while (!socket.isClosed())
					handle(this, in.readObject());
			}
			catch (Exception e)
			{
				// The connection ended, or the client stayed silent too long.
			}
			// Runs however the read loop ends.
			remove(this);
		}

		synchronized void send(Object m)
		{
			try
			{
				out.writeObject(m);
				out.flush();
				// Without reset, an object written again would go out as a back-reference to its
				// first state, and the stream's handle table would keep growing.
				out.reset();
			}
			catch (Exception e)
			{
				// Closing the socket makes the reader thread fail and run remove.
				close();
			}
		}

		String address()
		{
			return socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
		}

		void close()
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
