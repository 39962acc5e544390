package net.ZaldeVel.settings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ZaldeVel.model.PilotPosition;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.sky.PositionData;

import org.openmali.vecmath2.Point3f;

/**
 * The sky definition of an airport: data/&lt;airport&gt;/&lt;name&gt;.xml in the XML form of
 * java.util.Properties. Start positions are "&lt;prefix&gt;StartPosition&lt;n&gt;" = "x,y,z" with
 * "&lt;prefix&gt;StartAngle&lt;n&gt;" in degrees, n = 0, 1, ...; without a number it is the default
 * position (id -1), with "Favorite" the favourite (id -2). Presets are "Preset&lt;n&gt;".
 */
public class SettingsFile
{
	private final Properties values = new Properties();

	private final String fileName;

	public SettingsFile(String fileName)
	{
		this.fileName = fileName;
		// A missing or unreadable file is only logged; values stays empty and every lookup falls
		// back to its default.
		try (InputStream in = new FileInputStream(fileName))
		{
			values.loadFromXML(in);
		}
		catch (IOException e)
		{
			ErrorLog.getInstance().log("Could not read " + fileName + ": " + e.getMessage());
		}
	}

	/**
	 * @param mandatory a missing value is logged as an error of the file
	 */
	public float getFloat(String key, boolean mandatory, float defaultValue)
	{
		String value = values.getProperty(key);
		if (value == null)
		{
			if (mandatory)
				ErrorLog.getInstance().log(fileName + " lacks " + key);
			return defaultValue;
		}
		// Surrounding blanks are allowed; any other text that is not a number throws
		// NumberFormatException.
		return Float.parseFloat(value.trim());
	}

	/**
	 * The start positions with the given key prefix ("" for the helicopter, "Plane" for the plane),
	 * by Short id; the default (-1) and the favourite (-2) are always there: without a default the
	 * origin facing angle 0, without a favourite a copy of the default.
	 */
	public HashMap readPositions(String prefix)
	{
		HashMap positions = new HashMap();
		PositionData standard = readPosition(prefix, "");
		if (standard == null)
			standard = new PositionData(new float[3], 0);
		positions.put((short)-1, standard);
		PositionData favorite = readPosition(prefix, "Favorite");
		if (favorite == null)
			favorite = new PositionData(standard.position.clone(), standard.angle);
		positions.put((short)-2, favorite);
		// The prefix is quoted so it is matched literally; only digits may follow, so these ids
		// are never negative.
		Pattern numbered = Pattern.compile(Pattern.quote(prefix + "StartPosition") + "(\\d+)");
		for (String key : values.stringPropertyNames())
		{
			Matcher m = numbered.matcher(key);
			// Leading zeros fold: StartPosition07 and StartPosition7 both give id 7, and which
			// wins follows the set's iteration order. A number above 32767 makes Short.valueOf
			// throw.
			if (m.matches())
				positions.put(Short.valueOf(m.group(1)), readPosition(prefix, m.group(1)));
		}
		return positions;
	}

	private PositionData readPosition(String prefix, String suffix)
	{
		String position = values.getProperty(prefix + "StartPosition" + suffix);
		if (position == null)
			return null;
		// At least three comma-separated numbers are needed and fewer throw; any after the third
		// are ignored. A missing angle counts as 0.
		String[] parts = position.split(",");
		float[] xyz = new float[3];
		for (int i = 0; i < 3; i++)
			xyz[i] = Float.parseFloat(parts[i].trim());
		float degrees = Float.parseFloat(values.getProperty(prefix + "StartAngle" + suffix, "0").trim());
		// Degrees to radians: 90 gives about 1.5708.
		return new PositionData(xyz, degrees * (float)Math.PI / 180);
	}

	/**
	 * The presets, "Preset&lt;n&gt;" by Short id n, as the text the file gives.
	 */
	public HashMap readPresets()
	{
		HashMap presets = new HashMap();
		Pattern numbered = Pattern.compile("Preset(\\d+)");
		for (String key : values.stringPropertyNames())
		{
			Matcher m = numbered.matcher(key);
			if (m.matches())
				presets.put(Short.valueOf(m.group(1)), values.getProperty(key));
		}
		return presets;
	}

	/**
	 * A position whose id the file does not hold: logged, and the fallback is used.
	 */
	public PositionData resolvePosition(short id, PositionData fallback)
	{
		// Every call logs, then returns the fallback unchanged.
		ErrorLog.getInstance().log(fileName + " has no start position " + id);
		return fallback;
	}

	public void setValue(String key, String value)
	{
		values.setProperty(key, value);
	}

	/**
	 * Writes the values back to the file.
	 */
	public void save()
	{
		try (OutputStream out = new FileOutputStream(fileName))
		{
			// Writes every value held, both those read at construction and those set since, and
			// replaces the file; a null comment adds none.
			values.storeToXML(out, null);
		}
		catch (IOException e)
		{
			ErrorLog.getInstance().log("Could not store " + fileName + ": " + e.getMessage());
		}
	}

	/**
	 * The text the file gives for the key, or the default.
	 */
	public String getString(String key, String defaultValue)
	{
		// The default is trimmed as well as a value from the file.
		return values.getProperty(key, defaultValue).trim();
	}

	/**
	 * The pilot positions, "PilotPosition&lt;n&gt;" = "x,y,z" at eye height named by
	 * "PilotLabel&lt;n&gt;", by Short id n; without a number it is id -1.
	 */
	public HashMap readPilotPositions()
	{
		HashMap positions = new HashMap();
		// \\d* also matches the bare key, whose empty number gives id -1 and the label key
		// PilotLabel.
		Pattern numbered = Pattern.compile("PilotPosition(\\d*)");
		for (String key : values.stringPropertyNames())
		{
			Matcher m = numbered.matcher(key);
			if (!m.matches())
				continue;
			String[] parts = values.getProperty(key).split(",");
			float[] xyz = new float[3];
			for (int i = 0; i < 3; i++)
				xyz[i] = Float.parseFloat(parts[i].trim());
			String n = m.group(1);
			// Without a label, the key itself, such as PilotPosition3, is the name.
			positions.put(n.isEmpty() ? (short)-1 : Short.valueOf(n),
					new PilotPosition(values.getProperty("PilotLabel" + n, key).trim(), new Point3f(xyz)));
		}
		return positions;
	}
}
