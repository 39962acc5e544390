package net.ZaldeVel.sky;

/**
 * What of the sky is shown: whether a sky gets its separate sky cube (for a second view).
 */
public final class SkyVisibility
{
	private static boolean skyCubeEnabled = true;

	public static boolean isSkyCubeEnabled()
	{
		return skyCubeEnabled;
	}

	/**
	 * The pilot's eye height above the ground, m.
	 */
	public static float getEyeHeight()
	{
		// A fixed value; every caller gets 1.7 m.
		return 1.7f;
	}
}
