package net.ZaldeVel.nifty;

/**
 * Background colours of the dialogs' panels, as Nifty colour strings.
 */
public final class ColorPalette
{
	public static String background = "#e6e6e6ff";

	public static String popupBackground = "#c8c8c8ff";
}
