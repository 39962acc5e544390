package net.ZaldeVel.nifty;

/**
 * Told the window's new size, and the size before.
 */
public interface ScreenSizeObserver
{
	/**
	 * oldW and oldH are 0 the first time. They equal w and h when the observer is told at
	 * registration.
	 */
	void newSize(int w, int h, int oldW, int oldH);
}
