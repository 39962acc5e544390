package net.ZaldeVel.control;

import net.ZaldeVel.video.VideoManager;

/**
 * What camera 1 or 2 looks at: the own aircraft or, while a recorded flight plays, the video
 * aircraft (the view menus).
 */
public final class CameraTarget
{
	/**
	 * Both targets exist from class load on. get takes 1 or 2, and other numbers throw.
	 */
	private static final CameraTarget[] targets = { new CameraTarget(1), new CameraTarget(2) };

	private final int camera;

	private CameraTarget(int camera)
	{
		this.camera = camera;
	}

	public static CameraTarget get(int camera)
	{
		return targets[camera - 1];
	}

	public void followOwnHeli()
	{
		// false follows the own aircraft, true the video aircraft.
		VideoManager.getInstance().follow(camera, false);
	}

	public void followVideoHeli()
	{
		VideoManager.getInstance().follow(camera, true);
	}
}
