package net.ZaldeVel.menu;

/**
 * Whether a newer version of the program is to be had. The maker's update service can't be had,
 * so nothing sets it but the activation item of the options menu, which sets it before reading it.
 */
public final class UpdateChecker
{
	private static UpdateChecker instance;

	/**
	 * Starts false on a new instance.
	 */
	public boolean updateAvailable;

	public static synchronized UpdateChecker getInstance()
	{
		if (instance == null)
			instance = new UpdateChecker();
		return instance;
	}
}
