package net.ZaldeVel.sky;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

/**
 * One face of the sky cube, seen from inside: a square of the given edge length around the centre.
 * It carries positions only; the face's material finds the picture's point from the position.
 */
public class SkyQuadMesh extends Mesh
{
	public SkyQuadMesh(int size, SkyFace face)
	{
		float h = size / 2f;
		// Corners run anticlockwise as seen from the centre, so both triangles face inward.
		float[] corners = { -1, -1, 1, -1, 1, 1, -1, 1 };
		float[] positions = new float[12];
		// Size 100 puts corner 0 of X_PLUS at (50, -50, -50).
		for (int v = 0; v < 4; v++)
			for (int i = 0; i < 3; i++)
				positions[3 * v + i] = h * (face.normal[i] + corners[2 * v] * face.right[i] + corners[2 * v + 1] * face.up[i]);
		setBuffer(VertexBuffer.Type.Position, 3, positions);
		setBuffer(VertexBuffer.Type.Index, 3, new short[] { 0, 1, 2, 0, 2, 3 });
		updateBound();
	}
}
