package net.ZaldeVel.nifty;

import java.io.File;

// callback interface from file selection control
public interface FileSelectionCallback
{
	// callback
	public void onSelection(boolean confirmed, File file, File dir);
}
