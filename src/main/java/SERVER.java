/*
 * Console entry point that starts a session server and then takes operator commands. main
 * initializes ServerManager and runs the startup check. It then loads settings from ServerSettings
 * or asks for them through promptSettings, opens a log file and calls startServer. Settings live
 * in static fields shared by main and promptSettings. One looping flag and one lastInput buffer
 * are reused by every prompt loop. After startup, a command loop stores settings, prints status or
 * stops the server, or only sleeps when console input is off or has ended.
 */
import java.awt.Component;
import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

import com.app.startup.checks.StartupCheck;

import net.ZaldeVel.settings.ServerSettings;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.network.ServerManager;
import net.ZaldeVel.sky.SkyKey;

/**
 * The main server class.
 */
public class SERVER 
{

	/**
	 * When readLine throws, the exception is swallowed, so the previous answer stays here and is
	 * evaluated again.
	 */
	private static String lastInput = "";
	
	private static String sessionName = "";
	
	private static boolean internetMode;

	/**
	 * Set true before each prompt loop and cleared once an answer is accepted.
	 */
	private static boolean looping;

	private static String sceneFile;
	
	private static String sceneType;
	
	private static String password;
	
	private static String hostName = "";

	private static int port;
	
	/**
	 * The prompt accepts 0, which its text offers as the default, or any value above 1024.
	 */
	private static int publishedPort;
	
	/**
	 * Set by the useServerFile property or a Y answer; when true, every setting comes from
	 * ServerSettings.
	 */
	private static boolean useStoredData = false;
	
	/**
	 * When true, the command loop reads no console input and only sleeps.
	 */
	private static boolean noWaitForInput = false;
	
	/**
	 * Stays null if the log file cannot be created; it is passed to startServer either way.
	 */
	private static FileWriter logWriter;
	
	/**
	 * Asks for mode, session name, port, published port and password in that order, repeating each
	 * question until its check passes. The scene is then a fixed default.
	 */
	private static void promptSettings(BufferedReader inb)
	{
		looping = true;
		while (looping )
		{
			System.out.print("Internet (I) or local net (L)? >> ");
			try
			{
				lastInput = inb.readLine();
			}
			catch (Exception e){};
			// readLine returns null at end of input: no answer can come, so the server is not started.
			if (lastInput == null)
			{
				System.out.println("\nInput ended. Server not started.");
				System.exit(-1);
			}
			// Only the first letter counts, in any case, so "Internet" and "i" both pick internet
			// mode; other answers repeat the question.
			if (lastInput.toLowerCase().startsWith("i"))
			{
				internetMode = true;
				looping = false;
			}
			if (lastInput.toLowerCase().startsWith("l"))
			{
				internetMode = false;
				looping = false;
			}
		}
		
		looping = true;
		while (looping )
		{
			System.out.print("Session Name? >> ");
			try
			{
				lastInput = inb.readLine();
			}
			catch (Exception e){};
			if (lastInput == null)
			{
				System.out.println("\nInput ended. Server not started.");
				System.exit(-1);
			}
			
			// At least three characters are needed, so "ab" is asked again.
			if (lastInput.length()>2)
			{
				sessionName = lastInput;
				looping = false;
			}
		}
		looping = true;
		while (looping )
		{
			System.out.print("Port? >> ");
			try
			{
				// The assignment runs before parsing, so at end of input lastInput is already null
				// when parseInt throws, and the check below exits. A non-numeric answer leaves
				// port at its old value, initially 0, which fails the range test.
				port = Integer.parseInt(lastInput = inb.readLine());
			}
			catch (Exception e){};
			if (lastInput == null)
			{
				System.out.println("\nInput ended. Server not started.");
				System.exit(-1);
			}
			
			// 1024 repeats the question; 1025 ends it.
			if (port>1024)
			{
				looping = false;
			}
		}
		looping = true;
		// An empty or non-numeric answer makes parseInt throw and leaves this 0, which ends the
		// loop with the default.
		publishedPort = 0;
		while (looping )
		{
			System.out.print("Published Port? (Default: "+port+") >> ");
			try
			{
				publishedPort = Integer.parseInt(lastInput = inb.readLine());
			}
			catch (Exception e){};
			
			if ((publishedPort>1024) || (publishedPort == 0))
			{
				looping = false;
			}
		}
		
		System.out.println("Password? >> ");
		password = "";
		try
		{
			// A null line makes length() throw; the exception is caught and the password stays
			// empty. One- or two-character answers also become empty.
			lastInput = inb.readLine();
			if (lastInput.length()<3)
				lastInput = "";
			password = lastInput;
		}
		catch (Exception e){};
		

		sceneFile = "SkyBox/Dietersdorf/Dietersdorf";
		sceneType = "SkyBox";
	}
	
	public static void main(String[] args)
	{
		ServerManager.getInstance().initialize();
		
		// Only the presence of a property matters, whatever its value.
		if (System.getProperty("heliX.useServerFile")!= null)
			useStoredData = true;
		if (System.getProperty("heliX.doNotWaitForInput")!= null)
			noWaitForInput = true;
		
		BufferedReader inb = new BufferedReader(new InputStreamReader(System.in));
		
		StartupCheck.initialize();
		if (!StartupCheck.verify((Component) null))
		{ 
			System.exit(-1);
		}
		
		System.out.println();
		System.out.println();
		System.out.println();
		
		System.out.println("Welcome to the HELI-X Server. (C) 2008-2020 by www.sim.example");
		System.out.println("---------------------------------------..--------------------\n");
		
		if (ServerSettings.getInstance().hasStoredSession())
		{
			// The property skips the question. It also leaves useStoredData true when no stored
			// session exists, so stored settings are still loaded below.
			if (useStoredData)
				looping = false;
			else
				looping = true;
			while (looping )
			{
				System.out.print("Stored session data is available. Use this data? (Y/N) >> ");
				try
				{
					lastInput = inb.readLine();
				}
				catch (Exception e){};
				if (lastInput == null)
				{
					System.out.println("\nInput ended. Server not started.");
					System.exit(-1);
				}
				if (lastInput.toLowerCase().startsWith("y"))
				{
					useStoredData = true;
					looping = false;
				}
				if (lastInput.toLowerCase().startsWith("n"))
				{
					useStoredData = false;
					looping = false;
				}
			}
		}
		
		if (useStoredData)
		{	
			internetMode = ServerSettings.getInstance().isInternetMode();
			sessionName = ServerSettings.getInstance().getSessionName();
			sceneFile = ServerSettings.getInstance().getSceneFile();
			sceneType = ServerSettings.getInstance().getSceneType();
			password = ServerSettings.getInstance().getPassword();
			port = ServerSettings.getInstance().getPort();
			publishedPort = ServerSettings.getInstance().getPublishedPort();
			hostName = ServerSettings.getInstance().getHostName();
		}
		else
		{
			promptSettings(inb);
		}
		
		
		SkyKey skyKey = new SkyKey(sceneFile,sceneType);
		
		try 
		{
			String logFileName = AssetHub.getBasePath()+"log";
			java.util.Calendar now = java.util.Calendar.getInstance();
			// Calendar months start at 0, hence the +1. Fields are not zero-padded, so minute 5
			// appears as "5".
			logFileName+=now.get(java.util.Calendar.YEAR)+"_"+(now.get(java.util.Calendar.MONTH)+1)+
				"_"+now.get(java.util.Calendar.DAY_OF_MONTH)+
				"_"+now.get(java.util.Calendar.HOUR_OF_DAY)+
				"_"+now.get(java.util.Calendar.MINUTE)+".log";
			System.out.println("Writing to logfile "+logFileName);
			logWriter = new FileWriter(logFileName);
		} 
		catch (IOException e) 
		{
			System.out.println("Problems creating logfile");
			logWriter = null;
		}
		
		System.out.println("Starting server ...");
		boolean inited = false;
		try
		{
			// Internet mode resolves hostName; an empty name, as after prompting, resolves to
			// loopback. Local mode uses the first address of the local host name.
			if (internetMode)
				inited = ServerManager.getInstance().startServer(null, sessionName, "", port,publishedPort,internetMode, password, skyKey,null, InetAddress.getByName(hostName),logWriter);		
			else
				inited = ServerManager.getInstance().startServer(null, sessionName, "", port,publishedPort,internetMode, password, skyKey,null, InetAddress.getAllByName(InetAddress.getLocalHost().getHostName())[0],logWriter);		
		}
		catch (UnknownHostException e)
		{
			// An unresolvable host counts as a failed start instead of ending the program.
			inited = false;
		}
		
		if (inited)
		{
			// A later W then stores the host name the manager reports.
			hostName = ServerManager.getInstance().getHostName();
			System.out.println("Server successfully started.");
			Runtime.getRuntime().addShutdownHook(new ShutdownHook());
		}
		else
			System.out.println("Could not start server.");
		
		// The command loop runs even after a failed start.
		looping = true;
		while (looping )
		{
			if (!noWaitForInput)
			{
				System.out.print("Your Input: [I: Print status, Q: Stop Server, W: Write current Settings] >> ");
				try
				{
					lastInput = inb.readLine();
				}
				catch (Exception e){};
				
				// A null line means standard input has ended; the server then runs on without console
				// input, as with heliX.doNotWaitForInput.
				if (lastInput != null)
				{
					// Only the first letter counts: W, then Q, then I; anything else is ignored.
					if (lastInput.toLowerCase().startsWith("w"))
					{
						ServerSettings.getInstance().storeSettings(sessionName, hostName, port,publishedPort, sceneType, sceneFile, internetMode, password);
						System.out.println("Current settings stored.");
					}
	
					else
					if (lastInput.toLowerCase().startsWith("q"))
					{					
						System.out.println("Stopping Server ...");
						ServerManager.getInstance().stopServer(null);
						looping = false;
						// If any step here throws, the exception is swallowed and System.exit is
						// skipped. The loop still ends because looping is already false.
						try
						{
							inb.close();
							Thread.sleep(3000);
							System.out.println("Good bye.");
								if (logWriter != null)
							{
								logWriter.flush();
								logWriter.close();
							}
							System.exit(0);
						}
						catch(Exception e){};
					}
					else
						if (lastInput.toLowerCase().startsWith("i"))
						{
							ServerManager.getInstance().printStatus();
						}
				}
				else
					noWaitForInput = true;
			}
			else
			{
				// Without console input, only an interrupt ends this loop and lets main return.
				try
				{
					Thread.sleep(3000);
				}
				catch(InterruptedException e)
				{
					looping = false;
				}
			}
		}
	}

}
