package net.ZaldeVel.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import com.jme3.math.Matrix3f;
import com.jme3.math.Vector3f;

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
import Messages.StillAliveMessage;
import Messages.WindMessage;
import Messages.YourIpMessage;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.sky.SkyKey;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;
import net.ZaldeVel.world.aircraft.Airframe;
import net.ZaldeVel.world.update.Weather;

/**
 * The client's side of a session (README, "Wire format and version"): joins a session over TCP,
 * keeps it up with StillAlive and the own aircraft's status five times a second, and shows the
 * other players as RemoteAircraft. Refusals and a lost connection are shown with Dialogs and leave
 * the client offline. A client that hosts runs the ServerManager in the same process.
 */
public final class NetworkManager
{
	/**
	 * In milliseconds: the status every 200 ms (five times a second), StillAlive every second.
	 */
	private static final long STATUS_PERIOD = 200, ALIVE_PERIOD = 1000;

	private static NetworkManager instance;

	/**
	 * Concurrent because the reader thread changes it while other threads read it.
	 */
	private final Map<Short, RemoteAircraft> remotes = new ConcurrentHashMap<>();

	/**
	 * Guarded by its own lock; getChatLines hands out copies.
	 */
	private final List<String> chatLines = new ArrayList<>();

	private GuiHost host;

	private Socket socket;

	private ObjectOutputStream out;

	private Timer timer;

	/**
	 * Volatile because the timer and reader threads read these flags.
	 */
	private volatile boolean connected, server;

	/**
	 * NO_PLAYER until the server sends back the own description with the id.
	 */
	private volatile short ownId = ServerManager.NO_PLAYER;

	private PlayerAndHelicopterDescriptionMessage description;

	private String sessionName = "", seenAs = "";

	private InetAddress localAddress;

	private ChatPopup chat;

	public static synchronized NetworkManager getInstance()
	{
		if (instance == null)
			instance = new NetworkManager();
		return instance;
	}

	public boolean isServer()
	{
		return server;
	}

	public boolean isConnected()
	{
		return connected;
	}

	/** The id the server gave this player, -1 while not joined. */
	public short getPlayerId()
	{
		return ownId;
	}

	/** The network device's address this player names in its description (LocalAddressResolver). */
	public void setLocalAddress(InetAddress address)
	{
		localAddress = address;
	}

	/** The remote players' aircraft by player id. */
	public Map<Short, RemoteAircraft> getRemoteAircraft()
	{
		return remotes;
	}

	public List<String> getChatLines()
	{
		synchronized (chatLines)
		{
			return new ArrayList<>(chatLines);
		}
	}

	/**
	 * Starts a ServerManager in this client and joins it as its first player; false (with a
	 * warning) when the port is in use.
	 */
	public synchronized boolean startServer(GuiHost host, String sessionName, String playerName, int port, int publishedPort,
			boolean internetMode, String password, InetAddress address)
	{
		this.host = host;
		ServerManager manager = ServerManager.getInstance();
		manager.initialize();
		// Without a loaded sky the server starts with an empty airport name.
		String airport = host.getSkyDome() == null ? "" : host.getSkyDome().getSkyName();
		if (!manager.startServer(host, sessionName, playerName, port, publishedPort, internetMode, password,
				new SkyKey(airport, "Airport"), null, address, null))
		{
			warn("mpPortInUse");
			return false;
		}
		server = true;
		// A wildcard bind address cannot be connected to, so the own server is then joined over
		// loopback.
		String join = address.isAnyLocalAddress() ? InetAddress.getLoopbackAddress().getHostAddress() : address.getHostAddress();
		if (!connect(host, join, port, sessionName, playerName, password))
		{
			// If joining fails, the server just started is stopped again and the client stays
			// offline.
			manager.stopServer(null);
			server = false;
			return false;
		}
		return true;
	}

	/**
	 * Joins the session at address:port; false (with a warning) when it cannot be reached. A
	 * refusal arrives later and is shown then.
	 */
	public synchronized boolean connect(GuiHost host, String address, int port, String sessionName, String playerName, String password)
	{
		this.host = host;
		this.sessionName = sessionName;
		synchronized (chatLines)
		{
			// each session's chat starts empty
			chatLines.clear();
		}
		try
		{
			Socket s = new Socket();
			// Gives up after 5000 ms.
			s.connect(new InetSocketAddress(address, port), 5000);
			// The output stream's header is flushed before the input stream is made, because
			// ObjectInputStream's constructor waits for the other side's header; if both sides
			// waited first, both would block.
			out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			socket = s;
			connected = true;
			description = new PlayerAndHelicopterDescriptionMessage();
			description.playerName = playerName;
			description.osName = System.getProperty("os.name");
			// An address from LocalAddressResolver wins over the socket's own.
			description.inetAddress = localAddress == null ? s.getLocalAddress() : localAddress;
			description.port = s.getLocalPort();
			// below the data folder, where every machine has its aircraft
			description.helicopterPath = host.getAircraftModel() == null ? ""
					: Paths.get(AssetHub.getDataPath()).relativize(Paths.get(host.getAircraftModel().getFileName())).toString();
			description.password = password == null ? "" : password;
			description.version = ServerManager.VERSION;
			description.subversion = ServerManager.SUBVERSION;
			send(new HelloMessage());
			send(description);
			// Daemon threads, so they never keep the JVM running on exit.
			Thread reader = new Thread(() -> read(s, in), "Network reader");
			reader.setDaemon(true);
			reader.start();
			// Both tasks first run one period after joining, then at fixed intervals.
			timer = new Timer("Network sender", true);
			timer.schedule(new TimerTask() {
				@Override
				public void run()
				{
					sendStatus();
				}
			}, STATUS_PERIOD, STATUS_PERIOD);
			timer.schedule(new TimerTask() {
				@Override
				public void run()
				{
					StillAliveMessage m = new StillAliveMessage();
					// Still NO_PLAYER if the own description has not come back yet.
					m.whoShouldBeAlive = ownId;
					send(m);
				}
			}, ALIVE_PERIOD, ALIVE_PERIOD);
			return true;
		}
		catch (IOException | IllegalArgumentException e)
		{
			warn("mpNoConnection");
			goOffline();
			return false;
		}
	}

	/**
	 * Leaves the session; the server stops its ServerManager, which tells the players.
	 */
	public synchronized void disconnect(String reason)
	{
		if (!connected)
			return;
		boolean hosting = server;
		if (!hosting)
		{
			DisconnectMessage m = new DisconnectMessage();
			m.whoToDisconnect = ownId;
			// A client leaves by sending its own id; its socket is then closed by goOffline.
			send(m);
		}
		else
		{
			// the players are told by the server with their own ids, as its Q does
			connected = false;
			ServerManager.getInstance().stopServer(reason);
		}
		goOffline();
	}

	/** The session, the address and port this client is seen under, and the players. */
	public void showInfo()
	{
		Dialogs.getInstance().showInfo(getInfo());
	}

	public String getInfo()
	{
		// seenAs stays empty until a YourIpMessage arrives.
		StringBuilder b = new StringBuilder(sessionName + " (" + seenAs + ")\n");
		if (description != null)
			b.append(ownId + " " + description.playerName + "\n");
		for (Map.Entry<Short, RemoteAircraft> e : remotes.entrySet())
			b.append(e.getKey() + " " + e.getValue().playerName + "\n");
		return b.toString();
	}

	/** The chat window with the lines received and a field that sends a line; on the render thread. */
	public void showChat()
	{
		chat = new ChatPopup(host);
	}

	public void sendChat(String text)
	{
		ChatMessage m = new ChatMessage();
		m.playerID = ownId;
		m.text = text;
		// description is set only by connect, so this works only after joining; the own line is
		// added locally under the own name.
		addChat(description.playerName + ": " + text);
		send(m);
	}

	/** Asks the server for the others' descriptions again, which reloads their aircraft. */
	public void reloadRemote()
	{
		for (Short id : remotes.keySet())
		{
			SendPlayerInformationMessage m = new SendPlayerInformationMessage();
			m.fromWhichPlayer = id;
			m.to = ownId;
			send(m);
		}
	}

	/** The server's airport to all players. */
	public void sendSceneDescription()
	{
		if (!server || host.getSkyDome() == null)
			return;
		SceneDescriptionMessage m = new SceneDescriptionMessage();
		m.environmentFile = host.getSkyDome().getSkyName();
		m.environmentType = "Airport";
		m.utilityFile = new String[0];
		m.utilityType = new String[0];
		// X, Y and Z share one empty array.
		m.utilityPosX = m.utilityPosY = m.utilityPosZ = new float[0];
		// players who join from now on get this scene too
		ServerManager.getInstance().setSkyKey(new SkyKey(m.environmentFile, m.environmentType));
		send(m);
	}

	private void sendStatus()
	{
		Airframe frame = host.moveModel;
		// Nothing is sent before joining, or while there is no aircraft.
		if (ownId == ServerManager.NO_PLAYER || frame == null)
			return;
		RemoteStatusMessage21 m = new RemoteStatusMessage21();
		m.playerID = ownId;
		// r.get(row, column), sent row by row.
		Matrix3f r = frame.getLocalRotation().toRotationMatrix();
		m.rot00 = r.get(0, 0); m.rot01 = r.get(0, 1); m.rot02 = r.get(0, 2);
		m.rot10 = r.get(1, 0); m.rot11 = r.get(1, 1); m.rot12 = r.get(1, 2);
		m.rot20 = r.get(2, 0); m.rot21 = r.get(2, 1); m.rot22 = r.get(2, 2);
		Vector3f p = frame.getPosition(), v = frame.getVelocity();
		m.posX = p.x; m.posY = p.y; m.posZ = p.z;
		m.velX = v.x; m.velY = v.y; m.velZ = v.z;
		m.time = System.currentTimeMillis();
		send(m);
	}

	/**
	 * Synchronized so the timer threads and callers never interleave objects on the stream.
	 */
	private synchronized void send(Object m)
	{
		if (out == null)
			return;
		// reset() after each write makes every object go out in full; otherwise an object sent
		// again, such as description, would arrive as a back-reference to its first copy.
		try
		{
			out.writeObject(m);
			out.flush();
			out.reset();
		}
		catch (IOException e)
		{
		}
	}

	private void read(Socket s, ObjectInputStream in)
	{
		try
		{
			while (true)
			{
				// readObject blocks outside the lock, so sends are not held up while the reader
				// waits.
				Object m = in.readObject();
				// a reader of an ended session handles nothing more
				synchronized (this)
				{
					if (socket != s)
						return;
					handle(m);
				}
			}
		}
		catch (Exception e)
		{
			// ends the session unless it was left on purpose
			synchronized (this)
			{
				if (socket == s)
				{
					warn("mpConnectionLost");
					goOffline();
				}
			}
		}
	}

	private void handle(Object m)
	{
		// seenAs reads "address:port".
		if (m instanceof YourIpMessage)
			seenAs = ((YourIpMessage) m).ipName + ":" + ((YourIpMessage) m).port;
		else if (m instanceof PlayerAndHelicopterDescriptionMessage)
		{
			PlayerAndHelicopterDescriptionMessage d = (PlayerAndHelicopterDescriptionMessage) m;
			// The first description after joining is the own one.
			if (ownId == ServerManager.NO_PLAYER)
			{
				// the own description comes back first, with the player's id
				ownId = d.id;
				StateManager.getInstance().setState(server ? AppState.ONLINE_SERVER : AppState.ONLINE_CLIENT);
				return;
			}
			// A repeated description replaces the player's aircraft: the old one is removed from
			// the loop and a new one added.
			RemoteAircraft old = remotes.remove(d.id);
			if (old != null)
				host.enqueue(() -> UpdateLoop.getInstance().removeEntity(old));
			RemoteAircraft a = new RemoteAircraft(host, d.playerName, d.helicopterPath);
			remotes.put(d.id, a);
			// The frame loop is changed only on the render thread, through enqueue.
			host.enqueue(() -> { UpdateLoop.getInstance().addEntity(a); return null; });
		}
		else if (m instanceof DisconnectMessage)
		{
			short who = ((DisconnectMessage) m).whoToDisconnect;
			// NO_PLAYER as the target means the join was refused; the own id means the session
			// ended.
			if (who == ServerManager.NO_PLAYER || who == ownId)
			{
				// handle already runs under this lock from read, and the lock is reentrant, so
				// this does not block.
				synchronized (this)
				{
					if (connected)
					{
						warn(who == ServerManager.NO_PLAYER ? "mpRefused" : "mpSessionEnded");
						goOffline();
					}
				}
			}
			else
			{
				RemoteAircraft a = remotes.remove(who);
				if (a != null)
					host.enqueue(() -> UpdateLoop.getInstance().removeEntity(a));
			}
		}
		else if (m instanceof RemoteStatusMessage21)
		{
			RemoteStatusMessage21 s = (RemoteStatusMessage21) m;
			// Status messages from unknown players are dropped.
			RemoteAircraft a = remotes.get(s.playerID);
			if (a != null)
				a.setStatus(new float[] { s.rot00, s.rot01, s.rot02, s.rot10, s.rot11, s.rot12, s.rot20, s.rot21, s.rot22 },
						new Vector3f(s.posX, s.posY, s.posZ), new Vector3f(s.velX, s.velY, s.velZ));
		}
		else if (m instanceof RemoteStatusMessage)
		{
			RemoteStatusMessage s = (RemoteStatusMessage) m;
			RemoteAircraft a = remotes.get(s.playerID);
			if (a != null)
				a.setStatus(new float[] { s.rot00, s.rot01, s.rot02, s.rot10, s.rot11, s.rot12, s.rot20, s.rot21, s.rot22 },
						new Vector3f(s.posX, s.posY, s.posZ), new Vector3f(s.velX, s.velY, s.velZ));
		}
		else if (m instanceof ChatMessage)
		{
			ChatMessage c = (ChatMessage) m;
			RemoteAircraft a = remotes.get(c.playerID);
			// A sender without an aircraft is shown by its id.
			addChat((a == null ? "" + c.playerID : a.playerName) + ": " + c.text);
		}
		else if (m instanceof CrashMessage)
		{
			RemoteAircraft a = remotes.get(((CrashMessage) m).collisionPartnerSender);
			addChat(string("mpCrash") + (a == null ? "" : " " + a.playerName));
		}
		else if (m instanceof WindMessage)
		{
			WindMessage w = (WindMessage) m;
			Weather.getInstance().setWind((float) w.continuousVelocity, (float) w.continuousDirection,
					(float) w.turbulentVelocityAmplitude, (float) w.timeConstantAmplitude, (float) w.timeConstantAngular);
		}
		else if (m instanceof SceneDescriptionMessage)
		{
			// loads an airport of this client's data; the dedicated server's sky is none
			String airport = ((SceneDescriptionMessage) m).environmentFile;
			// The hosting client keeps its own scene; the airport must exist in the local data
			// folder and differ from the one already loaded.
			if (!server && airport != null && new File(AssetHub.getDataPath() + airport, airport + ".xml").isFile()
					&& (host.getSkyDome() == null || !airport.equals(host.getSkyDome().getSkyName())))
				host.enqueue(() -> { host.getSceneLoader().loadAirport(airport, (short) -2, false, false, 0); return null; });
		}
		else if (m instanceof SendYourInformationMessage)
			send(description);
	}

	private void addChat(String line)
	{
		synchronized (chatLines)
		{
			chatLines.add(line);
		}
		// Read once into a local, so the queued task refreshes the popup that was open at this
		// moment.
		ChatPopup open = chat;
		if (open != null && host != null)
			host.enqueue(() -> { if (open.isOpen()) open.refresh(); return null; });
	}

	private synchronized void goOffline()
	{
		// All state is reset even when it was never set, so this is safe to call on any path.
		connected = false;
		server = false;
		ownId = ServerManager.NO_PLAYER;
		if (timer != null)
			timer.cancel();
		timer = null;
		try
		{
			if (socket != null)
				socket.close();
		}
		catch (IOException e)
		{
		}
		socket = null;
		out = null;
		for (RemoteAircraft a : remotes.values())
			if (host != null)
				host.enqueue(() -> UpdateLoop.getInstance().removeEntity(a));
		remotes.clear();
		StateManager.getInstance().setState(AppState.OFFLINE);
	}

	private void warn(String key)
	{
		// Warnings before a host is set are dropped; otherwise they are shown on the render
		// thread.
		if (host != null)
			host.enqueue(() -> { Dialogs.getInstance().showWarning(key); return null; });
	}

	private static String string(String key)
	{
		return LocaleManager.getInstance().getLocalizer().getString(key);
	}
}
