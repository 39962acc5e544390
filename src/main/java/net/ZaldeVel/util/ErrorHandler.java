package net.ZaldeVel.util;

import net.ZaldeVel.nifty.ErrorLog;

/**
 * Keeps the state of grave errors of the client, such as running out of memory while loading.
 */
public final class ErrorHandler
{
	private static ErrorHandler instance;

	private boolean outOfMemory;

	/**
	 * The method is synchronized so that threads racing on the first call still share one
	 * instance.
	 */
	public static synchronized ErrorHandler getInstance()
	{
		if (instance == null)
			instance = new ErrorHandler();
		return instance;
	}

	public void setOutOfMemory(boolean outOfMemory)
	{
		this.outOfMemory = outOfMemory;
		// Only a change to true is logged; clearing the flag stays silent.
		if (outOfMemory)
			ErrorLog.getInstance().log("Out of memory");
	}
}
