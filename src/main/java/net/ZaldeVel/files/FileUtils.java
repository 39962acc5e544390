package net.ZaldeVel.files;

import java.io.File;

/**
 * Checks on content files.
 */
public final class FileUtils
{
	/**
	 * True when the entry's file can be read, so that it can be loaded.
	 */
	public static boolean isLoadable(String path)
	{
		// False when nothing exists at the path; a readable directory also gives true.
		return new File(path).canRead();
	}
}
