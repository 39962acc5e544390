package utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for stubs/utils/BrowserLaunch: the tests' classes come first on the test class
 * path, so this one takes its place there and records the addresses instead of opening a browser.
 */
public final class BrowserLaunch
{
	/**
	 * Grows through the whole test run; nothing here clears it.
	 */
	public static final List<String> opened = new ArrayList<String>();

	public static void openURL(String url)
	{
		opened.add(url);
	}
}
