package net.ZaldeVel.video;

/**
 * Whether a recorded flight is being played (VIDEO: the video aircraft is in the scene) or not.
 */
public enum VideoMode
{
	/**
	 * setMode sends these to every VideoModeListener when playback starts and stops.
	 */
	NORMAL, VIDEO
}
