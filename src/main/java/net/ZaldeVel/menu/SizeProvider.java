package net.ZaldeVel.menu;

/**
 * Gives the width of a menu's items, in pixels; 0 lets each item take the width of its text.
 */
public interface SizeProvider
{
	/**
	 * In this package the value is either 0 or the fixed width given to FixedMenuWidth.
	 */
	int computeMaxWidth();
}
