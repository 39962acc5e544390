/*
 * Accepts directories, and files whose lowercased name ends with the controller's current
 * extension, read anew on every call.
 */
package net.ZaldeVel.nifty;

import java.io.File;
import java.io.FileFilter;

final class ExtensionFileFilter implements FileFilter
{
	// additional information
	private FileSelectionController controller;
	
	// constructor
	ExtensionFileFilter(FileSelectionController controller)
    {
    	this.controller = controller;
    }

	// callback
	@Override
	public final boolean accept(File file)
	{
		// Non-short-circuit OR, so both tests always run.
		return (file.getName().toLowerCase().endsWith(controller.extension) | file.isDirectory());
	}

}  // end of class
