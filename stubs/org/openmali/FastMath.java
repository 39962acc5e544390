/*
 * Stand-in for org.openmali.FastMath of the OpenMali maths library, which is not available. It hands
 * each call on to com.jme3.math.FastMath.
 */
package org.openmali;

/**
 * Float versions of the maths functions.
 */
public final class FastMath
{
	public static float sqrt(float value)
	{
		return com.jme3.math.FastMath.sqrt(value);
	}

	public static float sin(float angle)
	{
		return com.jme3.math.FastMath.sin(angle);
	}

	public static float cos(float angle)
	{
		return com.jme3.math.FastMath.cos(angle);
	}

	public static float acos(float value)
	{
		return com.jme3.math.FastMath.acos(value);
	}

	public static float atan2(float y, float x)
	{
		return com.jme3.math.FastMath.atan2(y, x);
	}
}
