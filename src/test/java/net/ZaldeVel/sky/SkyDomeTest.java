package net.ZaldeVel.sky;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.ZaldeVel.settings.SettingsFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reads an airport's sky definition into a SkyDome and stores a favourite start position. */
class SkyDomeTest
{
	@TempDir
	Path dir;

	@Test
	void startPositionsAndFavourite() throws Exception
	{
		Path file = dir.resolve("field.xml");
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
}
