package utils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Stand-in for the browser launcher library the client calls: opens an address in the system's
 * browser, through java.awt.Desktop where it can browse, else with xdg-open.
 */
public final class BrowserLaunch
{
	public static void openURL(String url)
	{
		try
		{
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(new URI(url));
			else
				new ProcessBuilder("xdg-open", url).inheritIO().start();
		}
		catch (IOException | java.net.URISyntaxException e)
		{
			System.out.println("Could not open " + url + ": " + e.getMessage());
		}
	}
}
