package service;

/**
 * Stand-in for the maker's activation service, which can't be had: it refuses every request, so
 * nothing is unlocked and no key is made.
 */
public final class ActivationService
{
	/**
	 * Asks to activate the full version with the licence key; always false, refused.
	 */
	public static boolean activate(String key)
	{
		return false;
	}
}
