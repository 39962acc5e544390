package net.ZaldeVel.sky;

import org.openmali.vecmath2.Tuple3f;

/**
 * One triangle of a sky's topology, after splitting lies within one face of the sky cube as seen
 * from the centre. The topology gives the shapes of the photographed scene, so that models can be
 * hidden behind them and shadows fall on them: planar triangles (the ground) are not drawn but take
 * shadows; the others are drawn with the picture of their face.
 */
final class TriangleEntry
{
	/**
	 * Ground triangle (a triangle of a named plane sector)
	 */
	final boolean planar;

	/**
	 * Opacity: 1, or 0.5 for a transparent triangle
	 */
	final float alpha;

	/**
	 * Takes shadows: it lies within radiusMax of the centre
	 */
	final boolean shadow;

	/**
	 * The cube face its centre is seen on
	 */
	final SkyFace face;

	private final float[] vertices;

	/**
	 * @param radiusMax the distance from the centre (across the ground) within which triangles take shadows
	 * @param radiusSlope the tolerance the splitting used; not needed here
	 */
	TriangleEntry(Tuple3f v1, Tuple3f v2, Tuple3f v3, float radiusMax, float radiusSlope,
			boolean planar, boolean transparent)
	{
		// Copied into floats, so later changes to the given points do not move the entry.
		vertices = new float[] { v1.getX(), v1.getY(), v1.getZ(), v2.getX(), v2.getY(), v2.getZ(),
				v3.getX(), v3.getY(), v3.getZ() };
		this.planar = planar;
		alpha = transparent ? 0.5f : 1.0f;
		float x = (vertices[0] + vertices[3] + vertices[6]) / 3;
		float y = (vertices[1] + vertices[4] + vertices[7]) / 3;
		float z = (vertices[2] + vertices[5] + vertices[8]) / 3;
		// Only the centroid's horizontal distance counts and y is ignored. With radiusMax 10, a
		// centroid at x 6, z 8 gives exactly 10, so the triangle takes shadows.
		shadow = x * x + z * z <= radiusMax * radiusMax;
		face = SkyFace.of(x, y, z);
	}

	/**
	 * x, y, z of the three corners
	 */
	float[] getVertices()
	{
		// The array itself, not a copy.
		return vertices;
	}
}
