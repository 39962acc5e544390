package net.ZaldeVel.nifty;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the window's size, which GuiHost tells it at the start and on every resize, and tells the
 * observers; an observer is told the size when it registers, once the size is known.
 */
public final class ScreenSizeController
{
	private static ScreenSizeController instance;

	private final List<ScreenSizeObserver> observers = new ArrayList<ScreenSizeObserver>();

	private int width, height;

	public static synchronized ScreenSizeController getInstance()
	{
		if (instance == null)
			instance = new ScreenSizeController();
		return instance;
	}

	public void registerObserver(ScreenSizeObserver observer)
	{
		observers.add(observer);
		// A width of 0 means no size is known yet. A late observer is told the current size as
		// both new and old.
		if (width > 0)
			observer.newSize(width, height, width, height);
	}

	public void setSize(int w, int h)
	{
		// On the first call the old size passed on is 0 by 0.
		int oldW = width, oldH = height;
		width = w;
		height = h;
		for (ScreenSizeObserver observer : observers)
			observer.newSize(w, h, oldW, oldH);
	}
}
