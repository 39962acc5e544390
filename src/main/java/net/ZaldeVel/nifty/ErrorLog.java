package net.ZaldeVel.nifty;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import net.ZaldeVel.assets.AssetHub;

/**
 * The client's log of problems: each line goes to the console and to errorlog.txt in the base
 * folder.
 */
public final class ErrorLog
{
	private static ErrorLog instance;

	public static synchronized ErrorLog getInstance()
	{
		if (instance == null)
			instance = new ErrorLog();
		return instance;
	}

	public synchronized void log(String message)
	{
		String line = new Date() + " " + message;
		System.out.println(line);
		// The file is opened in append mode and closed after each line, so lines from earlier runs
		// stay in it.
		try (PrintWriter out = new PrintWriter(new FileWriter(AssetHub.getBasePath() + "errorlog.txt", true)))
		{
			out.println(line);
		}
		catch (IOException e)
		{
			// A failed write goes to the console only; the message itself was already printed
			// above.
			System.out.println("Could not write the error log: " + e.getMessage());
		}
	}
}
