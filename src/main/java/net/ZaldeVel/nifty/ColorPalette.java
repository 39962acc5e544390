package net.ZaldeVel.nifty;

/**
 * Background colours of the dialogs' panels, as Nifty colour strings.
 */
public final class ColorPalette
{
	/**
	 * Colours are #rrggbbaa; the final ff is full opacity.
	 */
	public static String background = "#e6e6e6ff";

	public static String popupBackground = "#c8c8c8ff";

	/** Background of the lists in the dialogs, such as the button assignment's */
	public static String listBackground = "#f0f0f0ff";
}
