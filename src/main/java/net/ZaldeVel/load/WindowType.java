package net.ZaldeVel.load;

/**
 * What a content picker selects. LoadPopup keeps the last chosen type per kind, one slot each.
 */
public enum WindowType
{
	HELICOPTER_SELECTION, AIRPORT_SELECTION, CURVE_SELECTION
}
