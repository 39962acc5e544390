/*
 * Builds SkyDome objects straight from a folder, a file name and a SettingsFile over the same XML.
 * The first test writes a properties file into a temporary folder, reads it with loadPositions and
 * round-trips a favourite through saveFavorite and a second SkyDome. The second cuts one triangle
 * with subdivideTriangle and builds the "Topo" mesh, then uses onFace and area to check that every
 * piece sits on a single cube face and that the areas add back up. The third runs on the render
 * thread, loading the sky pictures twice and rebuilding.
 */
package net.ZaldeVel.sky;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer;
import com.jme3.texture.Texture;
import com.jme3.util.BufferUtils;

import net.ZaldeVel.TestHost;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.settings.SettingsFile;

import org.junit.jupiter.api.Test;
import org.openmali.vecmath2.Point3f;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads an airport's sky definition into a SkyDome and stores a favourite start position; splits a
 * topology triangle along the seams of the sky cube; draws it with the pictures loaded last.
 */
class SkyDomeTest
{
	/**
	 * JUnit creates a fresh folder for each test, so the favourite saved below never lands in the
	 * real data.
	 */
	@TempDir
	Path dir;

	@Test
	void startPositionsAndFavourite() throws Exception
	{
		Path file = dir.resolve("field.xml");
		// The file uses the DTD of Java's XML properties format. It has no gravity entry, so the
		// 9.81 asserted below is what the test expects without one.
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n<properties>\n"
				+ "<entry key=\"RhoAir\">1.1</entry>\n"
				+ "<entry key=\"StartPosition\">1,0,2</entry>\n<entry key=\"StartAngle\">90</entry>\n"
				+ "<entry key=\"StartPosition3\">5, 1, -4</entry>\n"
				+ "<entry key=\"PlaneStartPosition\">7,0,8</entry>\n</properties>\n");
		SkyDome sky = new SkyDome(dir + "/", "field.xml", null, new SettingsFile(file.toString()));
		sky.loadPositions();
		assertEquals(1.1f, SkyDome.airDensity);
		assertEquals(9.81f, SkyDome.gravity);
		assertEquals(-4f, sky.getPosition((short)3).getZ());
		assertEquals(0f, sky.getAngle((short)3));
		// Index 9 has no entry, and the test expects the StartAngle of 90 degrees back as pi/2;
		// index 3 is listed without an angle and gives 0.
		assertEquals((float)Math.PI / 2, sky.getAngle((short)9), 1e-6f);
		// No favourite yet: it starts as the default position
		assertEquals(2f, sky.getDefaultPosition().getZ());
		assertEquals(7f, sky.getPlanePosition((short)-2).getX());

		sky.saveFavorite(10, 20, (float)Math.PI, false);
		SkyDome reread = new SkyDome(dir + "/", "field.xml", null, new SettingsFile(file.toString()));
		reread.loadPositions();
		assertEquals(10f, reread.getDefaultPosition().getX());
		assertEquals(20f, reread.getDefaultPosition().getZ());
		assertEquals((float)Math.PI, reread.getAngle((short)-2), 0.02f);
		assertEquals(7f, reread.getPlanePosition((short)-2).getX());
	}

	/** Whether the point lies in the pyramid from the centre through the cube face of the axis (0 x, 1 y, 2 z) and sign. */
	static boolean onFace(float[] p, int axis, int sign)
	{
		// The tolerance grows with the point's length, so points that rounding moves just off a
		// seam still count for both faces. For p = (1, 3, 0) only axis 1 with sign +1 holds, since
		// 3 is at least |0| and |1|.
		float along = sign * p[axis], tolerance = 1e-4f * (float) Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]);
		return along >= Math.abs(p[(axis + 1) % 3]) - tolerance && along >= Math.abs(p[(axis + 2) % 3]) - tolerance;
	}

	static float area(float[] v, int at)
	{
		// The area is half the length of the cross product of the two edges from the first corner.
		// For corners (0,0,0), (1,0,0) and (0,1,0) the cross product is (0, 0, 1) and the area is
		// 0.5.
		float[] a = { v[at + 3] - v[at], v[at + 4] - v[at + 1], v[at + 5] - v[at + 2] };
		float[] b = { v[at + 6] - v[at], v[at + 7] - v[at + 1], v[at + 8] - v[at + 2] };
		float x = a[1] * b[2] - a[2] * b[1], y = a[2] * b[0] - a[0] * b[2], z = a[0] * b[1] - a[1] * b[0];
		return (float) Math.sqrt(x * x + y * y + z * z) / 2;
	}

	@Test
	void aTriangleAcrossASeamIsSplitIntoPiecesOfOneFaceEach() throws Exception
	{
		TestHost.host();
		Path file = dir.resolve("split.xml");
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n<properties/>\n");
		SkyDome sky = new SkyDome(dir + "/", "split.xml", null, new SettingsFile(file.toString()));
		// The first seam met, between the faces y+ and z+ (on the plane y = z), enters the triangle
		// through its edge 1-2 and ends inside it, where the corner ray (1, 1, 1) pierces it
		float[] triangle = { 1, 3, 0, 2, 2, 5, 3, 1, 0 };
		sky.subdivideTriangle(new Point3f(new float[] { 1, 3, 0 }), new Point3f(new float[] { 2, 2, 5 }),
				new Point3f(new float[] { 3, 1, 0 }), 100, 0.001f, true, false, true, true);
		sky.buildTopoGeometry();
		// The mesh's positions come back as one flat array, with nine floats (three corners) per
		// triangle.
		float[] pieces = BufferUtils.getFloatArray(((Geometry) sky.getSpatialNode().getChild("Topo")).getMesh().getFloatBuffer(VertexBuffer.Type.Position));
		assertTrue(pieces.length / 9 > 1);
		float total = 0;
		for (int at = 0; at < pieces.length; at += 9)
		{
			total += area(pieces, at);
			boolean oneFace = false;
			for (int axis = 0; axis < 3; axis++)
				for (int sign = -1; sign <= 1; sign += 2)
				{
					boolean all = true;
					for (int corner = 0; corner < 3; corner++)
						all &= onFace(new float[] { pieces[at + 3 * corner], pieces[at + 3 * corner + 1], pieces[at + 3 * corner + 2] }, axis, sign);
					oneFace |= all;
				}
			assertTrue(oneFace, "piece " + at / 9 + " lies on one face");
		}
		assertEquals(area(triangle, 0), total, 1e-3f, "nothing is lost");

		// Drawn triangles on faces without a picture (none is loaded here) are left out
		sky.addTriangle(new Point3f(new float[] { 5, -1, -1 }), new Point3f(new float[] { 5, 1, -1 }),
				new Point3f(new float[] { 5, 0, 1 }), 100, 0.001f, false, false);
		sky.buildTopoGeometry();
		// Each built child must still carry a material, so the left-out triangle produced no
		// geometry without one.
		for (Spatial child : sky.getSpatialNode().getChildren())
			assertNotNull(((Geometry) child).getMaterial());
	}

	@Test
	void aTransparentTriangleBuiltAgainAfterAReloadShowsTheNewPicture() throws Exception
	{
		TestHost.host();
		TestHost.onRender(() -> {
			String folder = AssetHub.getDataPath() + "Harbour/";
			SkyDome sky = new SkyDome(folder, "Harbour.xml", null, new SettingsFile(folder + "Harbour.xml"));
			assertTrue(sky.loadSkyTextures("Harbour/sky", "SkyBox", 0, null, 100, false, null));
			// The corners have x = 5 and y, z within 1, so onFace places this triangle on the +x
			// face; it is compared with the SkyPlusX picture below.
			sky.addTriangle(new Point3f(new float[] { 5, -1, -1 }), new Point3f(new float[] { 5, 1, -1 }),
					new Point3f(new float[] { 5, 0, 1 }), 100, 0.001f, false, true);
			sky.buildTopoGeometry();
			assertTrue(sky.loadSkyTextures("Harbour/sky", "SkyBox", 0, null, 100, false, null));
			sky.buildTopoGeometry();
			Node topo = sky.getSpatialNode();
			// The drawn triangle is the last child built. It must hold the very texture object
			// that SkyPlusX holds after the second load, not one kept from the first build.
			Texture drawn = ((Geometry) topo.getChild(topo.getQuantity() - 1)).getMaterial().getTextureParam("Texture").getTextureValue();
			assertSame(((Geometry) sky.getChild("SkyPlusX")).getMaterial().getTextureParam("Texture").getTextureValue(), drawn);
			return null;
		});
	}
}
