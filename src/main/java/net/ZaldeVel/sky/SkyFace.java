package net.ZaldeVel.sky;

/**
 * The six faces of the sky cube, by the axis they face from its centre. Each face's picture is seen
 * from the centre with its right edge towards right and its top edge towards up.
 */
public enum SkyFace
{
	/**
	 * For every face, right = normal × up, so all six pictures share one handedness.
	 */
	X_PLUS(1, 0, 0, 0, 0, 1, 0, 1, 0),
	X_MINUS(-1, 0, 0, 0, 0, -1, 0, 1, 0),
	Y_PLUS(0, 1, 0, -1, 0, 0, 0, 0, -1),
	Y_MINUS(0, -1, 0, -1, 0, 0, 0, 0, 1),
	Z_PLUS(0, 0, 1, -1, 0, 0, 0, 1, 0),
	Z_MINUS(0, 0, -1, 1, 0, 0, 0, 1, 0);

	final float[] normal, right, up;

	SkyFace(float nx, float ny, float nz, float rx, float ry, float rz, float ux, float uy, float uz)
	{
		normal = new float[] { nx, ny, nz };
		right = new float[] { rx, ry, rz };
		up = new float[] { ux, uy, uz };
	}

	/**
	 * The face that the direction (x, y, z) from the centre passes through.
	 */
	static SkyFace of(float x, float y, float z)
	{
		// Ties go to x, then to y; the zero direction gives X_PLUS.
		float ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
		if (ax >= ay && ax >= az)
			return x >= 0 ? X_PLUS : X_MINUS;
		if (ay >= az)
			return y >= 0 ? Y_PLUS : Y_MINUS;
		return z >= 0 ? Z_PLUS : Z_MINUS;
	}
}
