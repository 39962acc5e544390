/*
 * Writes a controller file into a temporary directory with one ControllerConfig, then loads it
 * with a second one. It checks each raw string read back and the typed views built from them: the
 * inversion and channel flags, the per-button arrays, the keyboard map and the analog buttons.
 */
package net.ZaldeVel.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Vector;

import net.ZaldeVel.controller.AnalogButton;
import net.ZaldeVel.functions.FunctionTable;

import org.junit.jupiter.api.Test;

/** A controller's file written and read back: the same values, buttons, keys and analog buttons. */
class ControllerConfigTest
{
	@Test
	void writtenAndReadBackEqual() throws Exception
	{
		// A fresh temporary directory keeps the written file apart from the client's configuration
		// directory.
		Path path = Files.createTempDirectory("controller").resolve("Some_Stick.xml");
		ControllerConfig written = new ControllerConfig(path.toString(), false);
		// The Keyboard value carries a third entry, naming "unknown". The expected map holds only
		// the two known functions, so that entry drops out of getKeyboardMapping while get still
		// returns the whole string.
		String[][] values = { { "Pitch", "Slider" }, { "InvertRoll", "true" }, { "UseFiveChannels", "true" },
				{ "IgnoreExpoDualRate", "true" }, { "ServoPlusSlider", "6.25E-4" }, { "Button2", "StorePos" },
				{ "InvertButton2", "true" }, { "MomentaryButton3", "true" }, { "Keyboard", "57,resetHelicopter;25,togglePauseFunction;1,unknown" },
				{ "AnalogButton", "Pot1+,4,0,2048.0,4.8828125E-4,none,0;Pot1-,4,1,2048.0,-4.8828125E-4,idleUp2,1" } };
		for (String[] value : values)
			written.set(value[0], value[1]);
		written.save();

		ControllerConfig read = new ControllerConfig(path.toString(), true);
		for (String[] value : values)
			assertEquals(value[1], read.get(value[0]));
		assertTrue(read.isRollInverted());
		assertFalse(read.isPitchInverted());
		// No pair mentions pitch thrust, so its flag stays unset and must read false.
		assertTrue(read.isFiveChannelMode() && read.isExpoDualRateIgnored() && !read.isPitchThrustIgnored());
		// The array is pre-filled with "none" because the read only overwrites slots named in the
		// file. Button2 lands at index 1 and MomentaryButton3 at index 2, so file button numbers
		// are one above the array index.
		String[] functions = { "none", "none", "none" };
		boolean[] inverted = new boolean[3], momentary = new boolean[3];
		read.readButtonFunctions(functions);
		read.readButtonInversions(inverted);
		read.readMomentaryButtons(momentary);
		assertArrayEquals(new String[] { "none", "StorePos", "none" }, functions);
		assertArrayEquals(new boolean[] { false, true, false }, inverted);
		assertArrayEquals(new boolean[] { false, false, true }, momentary);
		FunctionTable table = FunctionTable.getInstance();
		assertEquals(Map.of(57, table.indexOf("resetHelicopter"), 25, table.indexOf("togglePauseFunction")), read.getKeyboardMapping());
		Vector<?> analog = read.getAnalogButtons();
		assertEquals(2, analog.size());
		// serialize gives back the exact string that was set, including forms like 2048.0, so an
		// analog button survives the round trip field for field.
		assertEquals("Pot1-,4,1,2048.0,-4.8828125E-4,idleUp2,1", ((AnalogButton) analog.get(1)).serialize());
	}
}
