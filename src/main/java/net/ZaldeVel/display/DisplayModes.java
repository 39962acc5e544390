package net.ZaldeVel.display;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * The window sizes the screen offers: the sizes of the display's modes and the usual window sizes
 * that fit on the largest of them (all of the usual sizes where no display can be asked).
 */
public final class DisplayModes
{
	/**
	 * These usual sizes are merged into the display's own sizes; the sets sort them, so their
	 * order here does not matter.
	 */
	private static final int[] WIDTHS = { 640, 800, 1024, 1152, 1280, 1366, 1440, 1600, 1680, 1920, 2560, 3840 };

	private static final int[] HEIGHTS = { 480, 600, 720, 768, 800, 864, 900, 960, 1024, 1050, 1080, 1200, 1440, 1600, 2160 };

	private static DisplayModes instance;

	private final int[] widthOptions;

	private final int[] heightOptions;

	private DisplayModes()
	{
		TreeSet<Integer> widths = new TreeSet<Integer>();
		TreeSet<Integer> heights = new TreeSet<Integer>();
		// With no display the sets stay empty, and options then adds every usual size.
		if (!GraphicsEnvironment.isHeadless())
			for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
				for (DisplayMode mode : device.getDisplayModes())
				{
					// Widths and heights are gathered apart across all screens, so a width and a
					// height need not come from the same mode.
					widths.add(mode.getWidth());
					heights.add(mode.getHeight());
				}
		widthOptions = options(WIDTHS, widths);
		heightOptions = options(HEIGHTS, heights);
	}

	private static int[] options(int[] usual, TreeSet<Integer> sizes)
	{
		// The largest display size caps the usual sizes. For example, with mode widths 1024 and
		// 1920, the widths 640 to 1920 join and 2560 and 3840 do not. With no sizes, MAX_VALUE
		// lets all in.
		int largest = sizes.isEmpty() ? Integer.MAX_VALUE : sizes.last();
		for (int size : usual)
			if (size <= largest)
				sizes.add(size);
		return sizes.stream().mapToInt(Integer::intValue).toArray();
	}

	public static synchronized DisplayModes getInstance()
	{
		if (instance == null)
			instance = new DisplayModes();
		return instance;
	}

	public int[] getWidthOptions()
	{
		// The same array is returned on every call, so changing it changes what later callers get.
		return widthOptions;
	}

	public int[] getHeightOptions()
	{
		return heightOptions;
	}

	// The full-screen modes of the global settings dialog: the distinct sizes of the default
	// screen's display modes, named "width x height", smallest width (then height) first. Where no
	// display can be asked there are none, and the mode in use has the index -1.

	private ArrayList<String> modeNames;

	/**
	 * Stays -1 when there is no display, or when the current size is not listed.
	 */
	private int currentModeIndex = -1;

	private ArrayList<String> modes()
	{
		// Built once on first use; later changes to the display are not seen.
		if (modeNames == null)
		{
			modeNames = new ArrayList<String>();
			if (!GraphicsEnvironment.isHeadless())
			{
				GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
				DisplayMode[] all = device.getDisplayModes();
				// Sorting first puts the names in width-then-height order. Modes that differ only
				// in depth or refresh rate collapse into one name.
				Arrays.sort(all, Comparator.comparingInt(DisplayMode::getWidth).thenComparingInt(DisplayMode::getHeight));
				for (DisplayMode mode : all)
					if (!modeNames.contains(mode.getWidth() + " x " + mode.getHeight()))
						modeNames.add(mode.getWidth() + " x " + mode.getHeight());
				DisplayMode current = device.getDisplayMode();
				currentModeIndex = modeNames.indexOf(current.getWidth() + " x " + current.getHeight());
			}
		}
		return modeNames;
	}

	/**
	 * The index of the mode the display is in, -1 where there is none.
	 */
	public int getCurrentModeIndex()
	{
		// Called for its effect: it fills currentModeIndex before it is read.
		modes();
		return currentModeIndex;
	}

	public int getModeCount()
	{
		return modes().size();
	}

	public String[] getModeNames()
	{
		// Each call returns a new array.
		return modes().toArray(new String[0]);
	}

	/**
	 * The height of the default screen's current mode, 0 where no display can be asked.
	 */
	public int getScreenHeight()
	{
		if (GraphicsEnvironment.isHeadless())
			return 0;
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getHeight();
	}
}
