/*
 * Defines the callback that is told when playback's video mode changes.
 */
package net.ZaldeVel.video;

public interface VideoModeListener
{
	void onVideoModeChanged(VideoMode mode);
}
