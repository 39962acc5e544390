package net.ZaldeVel.scene;

/**
 * The cameras: 1 the main view, 2 the second view, which is not shown yet.
 */
public final class Controls
{
	private static final ViewCamera[] cameras = { new ViewCamera(), new ViewCamera() };

	public static ViewCamera get(int number)
	{
		return cameras[number - 1];
	}

	public static boolean hasSecond()
	{
		return false;
	}
}
