package net.ZaldeVel.instruments;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

/**
 * A quad of width x height centred on its origin, with the whole texture on it.
 */
public final class Strip extends Mesh
{
	public Strip(float width, float height)
	{
		float x = width / 2, y = height / 2;
		// Corners go counter-clockwise from the bottom left, in the z = 0 plane.
		setBuffer(VertexBuffer.Type.Position, 3, new float[] { -x, -y, 0, x, -y, 0, x, y, 0, -x, y, 0 });
		setBuffer(VertexBuffer.Type.Normal, 3, new float[] { 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 });
		// Texture coordinates follow the same corner order, so the whole texture maps once,
		// upright.
		setBuffer(VertexBuffer.Type.TexCoord, 2, new float[] { 0, 0, 1, 0, 1, 1, 0, 1 });
		// Two triangles, 0-1-2 and 0-2-3, both wound counter-clockwise so they face +z.
		setBuffer(VertexBuffer.Type.Index, 3, new short[] { 0, 1, 2, 0, 2, 3 });
		updateBound();
	}
}
