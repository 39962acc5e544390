package net.ZaldeVel.util;

import org.openmali.vecmath2.Tuple3f;

/**
 * Measures of triangles in space.
 */
public final class TriangleMath
{
	/**
	 * Half the length of the cross product of two sides.
	 */
	public static float triangleArea(Tuple3f v1, Tuple3f v2, Tuple3f v3)
	{
		float ax = v2.getX() - v1.getX(), ay = v2.getY() - v1.getY(), az = v2.getZ() - v1.getZ();
		float bx = v3.getX() - v1.getX(), by = v3.getY() - v1.getY(), bz = v3.getZ() - v1.getZ();
		// This is the cross product of the two sides. For example, (1,0,0) and (0,1,0) give
		// (0,0,1), an area of 0.5. Collinear points give 0.
		float cx = ay * bz - az * by, cy = az * bx - ax * bz, cz = ax * by - ay * bx;
		return 0.5f * (float)Math.sqrt(cx * cx + cy * cy + cz * cz);
	}
}
