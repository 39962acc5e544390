/*
 * Stand-in for com.common.text.StringCleaner, an outside text library that is not available.
 * Written from its caller (JoystickManager): the names of sticks, axes and buttons as they are
 * kept in the settings and in the controller files.
 */
package com.common.text;

public final class StringCleaner
{
	/**
	 * The text with only its letters, digits and the characters '.', '_' and '-': "X Axis" becomes
	 * "XAxis".
	 */
	public static String clean(String text)
	{
		return text.replaceAll("[^A-Za-z0-9._-]", "");
	}
}
