/*
 * Stand-in for com.common.tools.util.InputUtil, an outside helper library that is not available.
 * Written from its caller (ControllerManager): a controller id made into a file name, and a raw
 * axis value made into a control value.
 */
package com.common.tools.util;

public final class InputUtil
{
	/**
	 * The id as a file name: trimmed, every character other than a letter, a digit, '.', '_' or '-'
	 * replaced by '_'.
	 */
	public static String toFileName(String id)
	{
		return id.trim().replaceAll("[^A-Za-z0-9._-]", "_");
	}

	/**
	 * The raw value mapped from min..max onto -1..1 (values beyond are held at the ends), then the
	 * expo curve: (1 - expo) * x + expo * x^3, so that a positive expo softens the centre. A range
	 * of no width gives 0.
	 */
	public static float applyCurve(float raw, float min, float max, float expo)
	{
		if (max == min)
			return 0;
		float x = Math.max(-1, Math.min(1, 2 * (raw - min) / (max - min) - 1));
		return (1 - expo) * x + expo * x * x * x;
	}
}
