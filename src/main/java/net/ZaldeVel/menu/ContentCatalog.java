package net.ZaldeVel.menu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import net.ZaldeVel.content.listing.ContentEntry;
import net.ZaldeVel.nifty.ErrorLog;

/**
 * The entries of one content folder: each sub-folder n holding n/n.xml is an entry. An entry whose
 * XML can't be read is left out and logged.
 */
public final class ContentCatalog
{
	public static final String ALL_TYPES = "All types";

	private final String directory;

	private ContentEntry[] files;

	public ContentCatalog(String directory)
	{
		this.directory = directory;
		reload();
	}

	public String getDirectory()
	{
		return directory;
	}

	/**
	 * The entries, ordered by name.
	 */
	public ContentEntry[] getFiles()
	{
		return files;
	}

	/**
	 * "All types", then the entries' types in order.
	 */
	public String[] getTypes()
	{
		// The TreeSet drops duplicate types and sorts them; "All types" is put first, outside the
		// sort.
		TreeSet<String> types = new TreeSet<String>();
		for (ContentEntry entry : files)
			types.add(entry.getType());
		List<String> list = new ArrayList<String>(types);
		list.add(0, ALL_TYPES);
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Reads the folder again.
	 */
	public void reload()
	{
		List<ContentEntry> entries = new ArrayList<ContentEntry>();
		// listFiles gives null for a missing or unreadable folder, which leaves an empty catalog.
		File[] folders = new File(directory).listFiles(File::isDirectory);
		for (File folder : folders == null ? new File[0] : folders)
		{
			File xml = new File(folder, folder.getName() + ".xml");
			// A sub-folder without its same-named XML file is skipped and not logged.
			if (xml.isFile())
				try
				{
					entries.add(new ContentEntry(xml.getPath()));
				}
				catch (IOException e)
				{
					ErrorLog.getInstance().log("Content entry " + xml + " left out: " + e.getMessage());
				}
		}
		// The sort ignores case through upper-casing, so "alpha" comes before "Beta".
		entries.sort(Comparator.comparing((ContentEntry entry) -> entry.getName().toUpperCase()));
		files = entries.toArray(new ContentEntry[entries.size()]);
	}
}
