package service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.stream.Stream;

/**
 * Stand-in for the maker's download service, which can't be had: it offers what a local folder
 * holds. The system property heliX.downloadPath names that folder; its subfolders helicopter,
 * airport, scene, utility and flight hold the entries of the categories 0 to 4, each a file or a
 * folder. Without the property or the subfolder nothing is offered.
 */
public final class DownloadService
{
	public static final String PROPERTY = "heliX.downloadPath";

	private static final String[] CATEGORIES = { "helicopter", "airport", "scene", "utility", "flight" };

	/**
	 * The names of the entries offered for the category, in alphabetical order; empty when nothing
	 * is offered.
	 */
	public static String[] getOffers(int category)
	{
		String[] names = System.getProperty(PROPERTY) == null ? null : categoryFolder(category).list();
		if (names == null)
			return new String[0];
		Arrays.sort(names);
		return names;
	}

	/**
	 * Copies the entry of the category, with all it holds, into the folder; an entry of the same
	 * name there is replaced file by file.
	 */
	public static void download(int category, String name, String folder) throws IOException
	{
		Path source = new File(categoryFolder(category), name).toPath();
		Path target = new File(folder, name).toPath();
		try (Stream<Path> paths = Files.walk(source))
		{
			for (Path path : (Iterable<Path>) paths::iterator)
			{
				Path copy = target.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path))
					Files.createDirectories(copy);
				else
				{
					Files.createDirectories(copy.getParent());
					Files.copy(path, copy, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	private static File categoryFolder(int category)
	{
		return new File(System.getProperty(PROPERTY), CATEGORIES[category]);
	}
}
