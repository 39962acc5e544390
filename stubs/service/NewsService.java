package service;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the maker's news service, which can't be had: the news is the text of the local
 * file that the system property heliX.newsPath names (UTF-8). Without the property or the file
 * there is no news.
 */
public final class NewsService
{
	public static final String PROPERTY = "heliX.newsPath";

	/**
	 * The news, "" when there is none.
	 */
	public static String getNews()
	{
		String path = System.getProperty(PROPERTY);
		try
		{
			return path == null ? "" : new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
		}
		catch (IOException e)
		{
			return "";
		}
	}
}
