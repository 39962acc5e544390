/*
 * Starts SERVER as a separate JVM, as its users do, and answers its console prompts through stdin.
 * SERVER runs from target/classes with heliX.basePath set to a JUnit temporary folder. The Server
 * helper copies the merged stdout and stderr into a StringBuffer on a daemon thread. await
 * searches that buffer forward from the end of the previous match, so the expected texts must be
 * awaited in the order they are printed. log() reads the one log file from the base folder, and
 * TestPeer checks what a connected player receives.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Messages.DisconnectMessage;

/**
 * SERVER run as its users run it: in its own process, answering its prompts.
 */
class ServerTest
{
	@TempDir
	Path base;

	private int port;

	static int freePort() throws IOException
	{
		// Binding to port 0 lets the system pick an unused port; its number is returned once the
		// socket is closed again.
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	@BeforeEach
	void choosePort() throws IOException
	{
		port = freePort();
	}

	/** The prompt answers, each after one wrong answer. */
	private String[] answers()
	{
		// Pairs per prompt: "x" then "i" for internet or local net, "ab" then the session name,
		// "80" then the port, "99" then published port 0. Last comes the password "pw1".
		return new String[] { "x", "i", "ab", "Test Session", "80", "" + port, "99", "0", "pw1" };
	}

	private String log() throws IOException
	{
		File[] logs = base.toFile().listFiles((dir, name) -> name.startsWith("log"));
		// Exactly one file whose name starts with "log" must exist in the base folder.
		assertEquals(1, logs.length);
		return Files.readString(logs[0].toPath());
	}

	/** SERVER in its own process, with the base folder under base. */
	private class Server implements AutoCloseable
	{
		final Process process;

		/**
		 * A StringBuffer is used because the reader thread appends while the test thread searches.
		 */
		final StringBuffer output = new StringBuffer();

		private final PrintWriter input;

		/**
		 * Index just past the last awaited text; await searches only from here.
		 */
		private int seen;

		Server(String... properties) throws IOException
		{
			// Uses the same Java installation as the test run, and needs the compiled classes in
			// target/classes. Extra properties go in before the main class so that they become
			// system properties of the new JVM.
			List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", "target/classes", "-DheliX.basePath=" + base));
			command.addAll(List.of(properties));
			command.add("SERVER");
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
			// Auto-flush sends each typed line to the process as soon as it is printed.
			input = new PrintWriter(process.getOutputStream(), true);
			Thread reader = new Thread(() ->
			{
				try
				{
					process.getInputStream().transferTo(new OutputStream()
					{
						public void write(int b)
						{
							// Each byte becomes one char, which matches ASCII output as written.
							output.append((char) b);
						}
					});
				}
				catch (IOException e)
				{
				}
			});
			// As a daemon, the reader does not keep the test JVM alive after the process is
			// destroyed.
			reader.setDaemon(true);
			reader.start();
		}

		void type(String... lines)
		{
			for (String line : lines)
				input.println(line);
		}

		/** Waits until text appears after what was awaited before. */
		void await(String text) throws InterruptedException
		{
			long end = System.currentTimeMillis() + 10000;
			while (output.indexOf(text, seen) < 0)
			{
				// Fails after ten seconds, with the whole output so far in the message.
				assertTrue(System.currentTimeMillis() < end, "No \"" + text + "\" in:\n" + output);
				Thread.sleep(50);
			}
			// Moves past this match, so awaiting the same text again needs a later occurrence.
			seen = output.indexOf(text, seen) + text.length();
		}

		public void close() throws InterruptedException
		{
			process.destroy();
			// Waits for the process to end, so the next test's server does not run alongside this
			// one.
			process.waitFor();
		}
	}

	private void storeSession() throws Exception
	{
		try (Server server = new Server())
		{
			server.type(answers());
			server.await("Server successfully started.");
			// "w" stores the current settings in the base folder, where the next Server started in
			// the same test finds them.
			server.type("w");
			server.await("Current settings stored.");
		}
	}

	@Test
	void s1PromptsStartTheServer() throws Exception
	{
		try (Server server = new Server())
		{
			server.type(answers());
			// The repeated prompts show that each wrong answer is asked again. The text starts at
			// "(L)? >>" because only the end of the first prompt is matched. The published-port
			// prompt offers the chosen port as its default.
			server.await("(L)? >> Internet (I) or local net (L)? >> Session Name? >> Session Name? >> Port? >> Port? >> Published Port? (Default: " + port + ") >> Published Port?");
			server.await("Server successfully started.");
			assertTrue(log().contains("Server started: session Test Session on 127.0.0.1:" + port), log());
		}
	}

	@Test
	void s2StoredSessionIsOfferedOrTaken() throws Exception
	{
		storeSession();
		try (Server server = new Server())
		{
			// With stored settings the first question is whether to use them; "n" leads back to
			// the normal prompts.
			server.await("Stored session data is available. Use this data? (Y/N) >> ");
			server.type("n");
			server.await("Internet (I) or local net (L)? >> ");
		}
		// With heliX.useServerFile the stored settings are used without asking.
		try (Server server = new Server("-DheliX.useServerFile"))
		{
			server.await("Server successfully started.");
			assertFalse(server.output.toString().contains("Stored session data"));
		}
	}

	@Test
	void s5StoredSettingsSurviveARestart() throws Exception
	{
		storeSession();
		try (Server server = new Server())
		{
			// "x" is not a Y/N answer, so the question is repeated before "y" takes the stored
			// session.
			server.type("x", "y");
			server.await("Use this data? (Y/N) >> Stored session data is available.");
			server.await("Server successfully started.");
			// "i" prints the session status, in the same form as ServerManager.printStatus.
			server.type("i");
			server.await("Session: Test Session");
			server.await("Port: " + port);
			server.await("Password: set");
		}
	}

	@Test
	void s6QuitTellsPlayersAndExits() throws Exception
	{
		try (Server server = new Server())
		{
			server.type(answers());
			server.await("Server successfully started.");
			try (TestPeer peer = new TestPeer(port))
			{
				short id = peer.join("alice", "pw1");
				// "q" must tell the joined player, end the process with exit code 0 within ten
				// seconds, and log "Server stopped".
				server.type("q");
				assertEquals(id, peer.receive(DisconnectMessage.class).whoToDisconnect);
			}
			assertTrue(server.process.waitFor(10, TimeUnit.SECONDS));
			assertEquals(0, server.process.exitValue());
			assertTrue(log().contains("Server stopped"), log());
		}
		// Ended another way, the process stops the server through the shutdown hook.
		try (Server server = new Server("-DheliX.doNotWaitForInput"))
		{
			server.type(answers());
			server.await("Server successfully started.");
			try (TestPeer peer = new TestPeer(port))
			{
				short id = peer.join("bob", "pw1");
				// destroy asks the process to terminate, which runs shutdown hooks, so the player
				// still gets a disconnect.
				server.process.destroy();
				assertEquals(id, peer.receive(DisconnectMessage.class).whoToDisconnect);
			}
		}
	}

	@Test
	void portInUseIsReported() throws Exception
	{
		// The chosen port is held open on loopback before the server is started, so its bind
		// fails.
		try (ServerSocket taken = new ServerSocket(port, 50, InetAddress.getLoopbackAddress()); Server server = new Server())
		{
			server.type(answers());
			server.await("Could not start server.");
		}
	}
}
