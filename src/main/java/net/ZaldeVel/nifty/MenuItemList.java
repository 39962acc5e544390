package net.ZaldeVel.nifty;

/**
 * A list of menu items shown on the screen; count() is how many lists are shown. The menus are still
 * to come, so none is.
 */
public final class MenuItemList
{
	private static int shown;

	public static int count()
	{
		return shown;
	}
}
