package net.ZaldeVel.sky;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;

/**
 * Finds where a triangle has to be split so that every piece lies within one face of the sky cube
 * [-1,1]^3 as seen from its centre. The seams between the faces are the wedges from the centre
 * through the cube's 12 edges (given by the edge's midpoint and its axis); they meet in the rays
 * through the 8 corners. The radius is the tolerance of every test: a corner of the triangle whose
 * distance to a seam plane is at most radius times the distance of the triangle's farthest corner
 * from the centre counts as on the plane, and a ray that hits a triangle
 * within radius (in barycentric terms) of its border does not pierce it. The radius is at least
 * MIN_RADIUS, above the rounding of the cut points, so that a piece is never cut again by the plane
 * it was cut along. The points found are new objects, kept by the triangles made from them.
 */
final class TriangleSplitter
{
	private static final float MIN_RADIUS = 1e-5f;

	/**
	 * Each test overwrites points, so getPoint holds only what the last successful test found; one
	 * splitter serves one caller at a time.
	 */
	private final Tuple3f[] points = new Tuple3f[2];

	private final boolean[] edgeCut = new boolean[3];

	private int sideEdge = -1;

	// Crossings of the last seam plane with the triangle's border: on which edge (or -1 for a
	// corner lying on the plane) and where
	private int crossings;

	private final int[] crossingEdge = new int[2];

	private final float[][] crossing = new float[2][];

	/**
	 * Whether the seam of the cube edge enters the triangle through one of its edges and ends inside
	 * it (where a corner ray pierces the triangle). Then getPoint(0) is where it enters, on the edge
	 * that sideOnEdge12/23/31 names.
	 */
	boolean piercesSide(Tuple3f v1, Tuple3f v2, Tuple3f v3, Tuple3f edgeMid, Tuple3f edgeAxis, float radius)
	{
		radius = Math.max(radius, MIN_RADIUS);
		// Reset first so the sideOnEdge queries are false after any failed test.
		sideEdge = -1;
		if (!crossPlane(v1, v2, v3, edgeMid, edgeAxis, radius))
			return false;
		float inside0 = wedgeMargin(crossing[0], edgeMid, edgeAxis);
		float inside1 = wedgeMargin(crossing[1], edgeMid, edgeAxis);
		int in;
		// One end must be clearly inside the wedge and the other clearly outside; the inside end
		// is where the seam enters.
		if (inside0 > radius && inside1 < -radius)
			in = 0;
		else if (inside1 > radius && inside0 < -radius)
			in = 1;
		else
			return false;
		// Entering at a triangle corner cuts no edge, so there is no side split.
		if (crossingEdge[in] < 0)
			return false;
		sideEdge = crossingEdge[in];
		points[0] = point(crossing[in]);
		return true;
	}

	boolean sideOnEdge12()
	{
		return sideEdge == 0;
	}

	boolean sideOnEdge23()
	{
		return sideEdge == 1;
	}

	boolean sideOnEdge31()
	{
		return sideEdge == 2;
	}

	/**
	 * Whether the ray from the centre through the cube corner pierces the triangle inside its
	 * border; getPoint(0) is where.
	 */
	boolean piercesCorner(Tuple3f v1, Tuple3f v2, Tuple3f v3, float radius, Tuple3f corner)
	{
		radius = Math.max(radius, MIN_RADIUS);
		// The usual ray-triangle test with the ray starting at the centre; det 0 means the ray
		// runs parallel to the triangle.
		float[] a = xyz(v1), e1 = sub(xyz(v2), a), e2 = sub(xyz(v3), a), d = xyz(corner);
		float[] p = cross(d, e2);
		float det = dot(e1, p);
		if (det == 0)
			return false;
		float[] t = { -a[0], -a[1], -a[2] };
		float u = dot(t, p) / det;
		float[] q = cross(t, e1);
		float v = dot(d, q) / det;
		// Rejects hits behind the centre and any hit within radius of the border.
		if (dot(e2, q) / det <= 0 || u <= radius || v <= radius || u + v >= 1 - radius)
			return false;
		// Built from u and v rather than along the ray, so the point lies in the triangle's plane.
		points[0] = point(new float[] { a[0] + u * e1[0] + v * e2[0], a[1] + u * e1[1] + v * e2[1],
				a[2] + u * e1[2] + v * e2[2] });
		return true;
	}

	/**
	 * How many edges of the triangle the seam of the cube edge cuts where it runs through the
	 * triangle: 0; 1 when it runs from a corner of the triangle to the opposite edge; 2 when it cuts
	 * two edges. The points are getPoint(0) and getPoint(1), in the order of the edges 1-2, 2-3, 3-1.
	 */
	int intersect(Tuple3f v1, Tuple3f v2, Tuple3f v3, Tuple3f edgeMid, Tuple3f edgeAxis, float radius)
	{
		radius = Math.max(radius, MIN_RADIUS);
		edgeCut[0] = edgeCut[1] = edgeCut[2] = false;
		if (!crossPlane(v1, v2, v3, edgeMid, edgeAxis, radius))
			return 0;
		float[] middle = new float[3];
		for (int i = 0; i < 3; i++)
			middle[i] = (crossing[0][i] + crossing[1][i]) / 2;
		// A middle at the centre would give NaN, and this form counts NaN as outside.
		if (!(wedgeMargin(middle, edgeMid, edgeAxis) > 0))
			return 0;
		int cuts = 0;
		// Corner ends (edge -1) give no point, so a seam running from a corner to an edge returns
		// 1.
		for (int c = 0; c < 2; c++)
			if (crossingEdge[c] >= 0)
			{
				edgeCut[crossingEdge[c]] = true;
				points[cuts++] = point(crossing[c]);
			}
		return cuts;
	}

	boolean cutsEdge12()
	{
		return edgeCut[0];
	}

	boolean cutsEdge23()
	{
		return edgeCut[1];
	}

	boolean cutsEdge31()
	{
		return edgeCut[2];
	}

	Tuple3f getPoint(int index)
	{
		return points[index];
	}

	/**
	 * Where the plane through the centre and the cube edge crosses the triangle's border: true when
	 * it runs through the triangle, with its two ends in crossing (edge order; a corner of the
	 * triangle on the plane has edge -1).
	 */
	private boolean crossPlane(Tuple3f v1, Tuple3f v2, Tuple3f v3, Tuple3f edgeMid, Tuple3f edgeAxis, float radius)
	{
		float[][] v = { xyz(v1), xyz(v2), xyz(v3) };
		float[] n = cross(xyz(edgeMid), xyz(edgeAxis));
		float nLength = length(n);
		float reach = Math.max(length(v[0]), Math.max(length(v[1]), length(v[2])));
		float[] s = new float[3];
		int[] side = new int[3];
		for (int i = 0; i < 3; i++)
		{
			s[i] = dot(v[i], n);
			// Corners within radius * reach of the plane count as on it; a triangle touching the
			// plane only at corners or along an edge is not split.
			side[i] = Math.abs(s[i]) <= radius * nLength * reach ? 0 : (s[i] > 0 ? 1 : -1);
		}
		crossings = 0;
		for (int e = 0; e < 3; e++)
		{
			int i = e, j = (e + 1) % 3;
			if (side[i] * side[j] < 0)
			{
				// The signs differ, so the denominator is never 0: s values 2 and -1 give f = 2/3.
				float f = s[i] / (s[i] - s[j]);
				add(e, new float[] { v[i][0] + f * (v[j][0] - v[i][0]), v[i][1] + f * (v[j][1] - v[i][1]),
						v[i][2] + f * (v[j][2] - v[i][2]) });
			}
		}
		if (crossings == 1)
		{
			// The plane leaves through the corner opposite the cut edge, or not at all
			int opposite = (crossingEdge[0] + 2) % 3;
			if (side[opposite] != 0)
				return false;
			add(-1, v[opposite]);
		}
		return crossings == 2;
	}

	private void add(int edge, float[] where)
	{
		crossingEdge[crossings] = edge;
		crossing[crossings++] = where;
	}

	/**
	 * How far inside the seam wedge of the cube edge the point lies, as the sine of its angle to the
	 * wedge's border (negative outside). The wedge holds t * (mid + s * axis) for t > 0, |s| <= 1.
	 */
	private static float wedgeMargin(float[] p, Tuple3f edgeMid, Tuple3f edgeAxis)
	{
		// The halving assumes |mid|² = 2 and a unit axis: p (1, 1, 0.5), mid (1, 1, 0) and axis
		// (0, 0, 1) give 0.5 / 1.5, about 0.33.
		float along = dot(p, xyz(edgeMid)) / 2;
		float across = Math.abs(dot(p, xyz(edgeAxis)));
		return (along - across) / length(p);
	}

	private static Tuple3f point(float[] p)
	{
		return new Point3f(p);
	}

	private static float[] xyz(Tuple3f t)
	{
		return new float[] { t.getX(), t.getY(), t.getZ() };
	}

	private static float[] sub(float[] a, float[] b)
	{
		return new float[] { a[0] - b[0], a[1] - b[1], a[2] - b[2] };
	}

	private static float[] cross(float[] a, float[] b)
	{
		return new float[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
	}

	private static float dot(float[] a, float[] b)
	{
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}

	private static float length(float[] a)
	{
		return (float)Math.sqrt(dot(a, a));
	}
}
