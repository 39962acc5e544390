/*
 * Holds the ring, flight-path and training values as raw strings in one Properties object, filled
 * once when the single instance is made. Each getter parses its key, or the default when the key
 * is missing, on every call, so there is no cached copy to go stale. Each setter goes through put,
 * which rewrites the whole file. The changed flag lives only in memory: FlightPathDisplay.update
 * reads it each frame, clears it and then rereads its values.
 */
package net.ZaldeVel.settings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.ZaldeVel.assets.AssetHub;

/**
 * Ring, flight-path and hover/torque training settings. Loaded on first use from
 * ringsettings.properties in the config folder; every setter stores the value and writes the file.
 */
public final class RingSettings
{
	private static RingSettings instance;

	/**
	 * Keys are only added or overwritten here, never removed, so a stored value stays until a
	 * setter replaces it.
	 */
	private final Properties values = new Properties();

	/**
	 * This flag is not written to the file and starts as false on every run.
	 */
	private boolean changed;

	/**
	 * If the file is missing or unreadable, values stays empty and every getter returns its
	 * default.
	 */
	private RingSettings()
	{
		try (InputStream in = new FileInputStream(getFileName()))
		{
			values.load(in);
		}
		catch (IOException e)
		{
			// Nothing stored yet: the defaults apply.
		}
	}

	public static synchronized RingSettings getInstance()
	{
		if (instance == null)
			instance = new RingSettings();
		return instance;
	}

	private static String getFileName()
	{
		return AssetHub.getConfigDirectory() + "ringsettings.properties";
	}

	private int getInt(String key, int defaultValue)
	{
		// Text that is not an integer throws NumberFormatException on every read of that key until
		// a setter overwrites it.
		return Integer.parseInt(values.getProperty(key, String.valueOf(defaultValue)));
	}

	private boolean getBoolean(String key, boolean defaultValue)
	{
		// Any text other than "true", ignoring case, reads as false.
		return Boolean.parseBoolean(values.getProperty(key, String.valueOf(defaultValue)));
	}

	/**
	 * The value is kept in memory before the write, so if writing fails it still holds for this
	 * run and only a message is printed. Each setter call writes the file once, so changing
	 * several values writes it several times.
	 */
	private void put(String key, Object value)
	{
		values.setProperty(key, String.valueOf(value));
		try (OutputStream out = new FileOutputStream(getFileName()))
		{
			values.store(out, "Ring settings");
		}
		catch (IOException e)
		{
			System.out.println("Could not store ring settings: " + e.getMessage());
		}
	}

	/**
	 * Marks the flight-path settings as changed since the path was last drawn.
	 */
	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	public boolean isChanged() { return changed; }

	/**
	 * This is a percentage: RingDisplay scales the static ring by size/100, so the default 100
	 * draws it at radius 1.
	 */
	public int getStaticRingSize() { return getInt("staticRingSize", 100); }
	public void setStaticRingSize(int value) { put("staticRingSize", value); }

	/**
	 * RingDisplay uses this as alpha/100, so the default 100 is fully opaque.
	 */
	public int getStaticRingTransparency() { return getInt("staticRingTransparency", 100); }
	public void setStaticRingTransparency(int value) { put("staticRingTransparency", value); }

	/**
	 * Colour is an index into RingDisplay's colour list, where 0 is red; kind is an index into its
	 * segment counts, where 0 is the full 64-segment ring.
	 */
	public int getStaticRingColor() { return getInt("staticRingColor", 0); }
	public void setStaticRingColor(int value) { put("staticRingColor", value); }

	public int getStaticRingKind() { return getInt("staticRingKind", 0); }
	public void setStaticRingKind(int value) { put("staticRingKind", value); }

	/**
	 * Both are in degrees. RingDisplay turns the ring by polar minus 90 about x and by azimuth
	 * about the vertical, so with polar 0 and azimuth 0 it lies flat.
	 */
	public int getRingAzimuth() { return getInt("ringAzimuth", 0); }
	public void setRingAzimuth(int value) { put("ringAzimuth", value); }

	public int getRingPolar() { return getInt("ringPolar", 0); }
	public void setRingPolar(int value) { put("ringPolar", value); }

	public int getDynamicRingSize() { return getInt("dynamicRingSize", 100); }
	public void setDynamicRingSize(int value) { put("dynamicRingSize", value); }

	public int getDynamicRingTransparency() { return getInt("dynamicRingTransparency", 100); }
	public void setDynamicRingTransparency(int value) { put("dynamicRingTransparency", value); }

	/**
	 * RingDisplay does not read the threshold, fade-in, fade-out or filter values.
	 */
	public int getDynamicRingThreshold() { return getInt("dynamicRingThreshold", 50); }
	public void setDynamicRingThreshold(int value) { put("dynamicRingThreshold", value); }

	public int getDynamicRingColor() { return getInt("dynamicRingColor", 0); }
	public void setDynamicRingColor(int value) { put("dynamicRingColor", value); }

	public int getDynamicRingKind() { return getInt("dynamicRingKind", 0); }
	public void setDynamicRingKind(int value) { put("dynamicRingKind", value); }

	public int getDynamicRingFadeIn() { return getInt("dynamicRingFadeIn", 20); }
	public void setDynamicRingFadeIn(int value) { put("dynamicRingFadeIn", value); }

	public int getDynamicRingFadeOut() { return getInt("dynamicRingFadeOut", 10); }
	public void setDynamicRingFadeOut(int value) { put("dynamicRingFadeOut", value); }

	public int getDynamicRingFilter() { return getInt("dynamicRingFilter", 10); }
	public void setDynamicRingFilter(int value) { put("dynamicRingFilter", value); }

	public int getHeightIndex() { return getInt("heightIndex", 0); }
	public void setHeightIndex(int value) { put("heightIndex", value); }

	public int getViewDirectionIndex() { return getInt("viewDirectionIndex", 0); }
	public void setViewDirectionIndex(int value) { put("viewDirectionIndex", value); }

	public int getRotationSpeedIndex() { return getInt("rotationSpeedIndex", 0); }
	public void setRotationSpeedIndex(int value) { put("rotationSpeedIndex", value); }

	public int getAreaIndex() { return getInt("areaIndex", 0); }
	public void setAreaIndex(int value) { put("areaIndex", value); }

	public int getAlgorithm() { return getInt("algorithm", 0); }
	public void setAlgorithm(int value) { put("algorithm", value); }

	/**
	 * type through colorMap are flight-path indices. type 0 is a sphere, 1 a box and any other
	 * value an arrow; size indexes three sizes, number four mark counts, frequency three intervals
	 * and variable six ranges. With every default at 0 the path draws 0.05 m spheres, one per
	 * second, keeping 20. Variable 0 maps to t = 0.5, which the Jet map turns into red 0.5, green
	 * 1 and blue 0.5.
	 */
	public int getType() { return getInt("type", 0); }
	public void setType(int value) { put("type", value); }

	public int getSize() { return getInt("size", 0); }
	public void setSize(int value) { put("size", value); }

	public int getNumber() { return getInt("number", 0); }
	public void setNumber(int value) { put("number", value); }

	public int getFrequency() { return getInt("frequency", 0); }
	public void setFrequency(int value) { put("frequency", value); }

	public int getVariable() { return getInt("variable", 0); }
	public void setVariable(int value) { put("variable", value); }

	public int getColorMap() { return getInt("colorMap", 0); }
	public void setColorMap(int value) { put("colorMap", value); }

	/**
	 * ringActive switches the ring marker shown by RingDisplay and is separate from active, which
	 * switches the flight path.
	 */
	public boolean isRingActive() { return getBoolean("ringActive", false); }
	public void setRingActive(boolean value) { put("ringActive", value); }

	/**
	 * By default the static ring is on and the dynamic ring is off, but neither shows until
	 * ringActive is true.
	 */
	public boolean isStaticRingActive() { return getBoolean("staticRingActive", true); }
	public void setStaticRingActive(boolean value) { put("staticRingActive", value); }

	public boolean isDynamicRingActive() { return getBoolean("dynamicRingActive", false); }
	public void setDynamicRingActive(boolean value) { put("dynamicRingActive", value); }

	public boolean isPitchByHelix() { return getBoolean("pitchByHelix", true); }
	public void setPitchByHelix(boolean value) { put("pitchByHelix", value); }

	public boolean isNickByHelix() { return getBoolean("nickByHelix", true); }
	public void setNickByHelix(boolean value) { put("nickByHelix", value); }

	public boolean isRollByHelix() { return getBoolean("rollByHelix", true); }
	public void setRollByHelix(boolean value) { put("rollByHelix", value); }

	public boolean isRudderByHelix() { return getBoolean("rudderByHelix", true); }
	public void setRudderByHelix(boolean value) { put("rudderByHelix", value); }

	public boolean isInverted() { return getBoolean("inverted", false); }
	public void setInverted(boolean value) { put("inverted", value); }

	public boolean isReverse() { return getBoolean("reverse", false); }
	public void setReverse(boolean value) { put("reverse", value); }

	public boolean isSwing() { return getBoolean("swing", false); }
	public void setSwing(boolean value) { put("swing", value); }

	/**
	 * FlightPathDisplay takes this value only in its refresh, so a change reaches the path after
	 * setChanged(true) is called.
	 */
	public boolean isActive() { return getBoolean("active", false); }
	public void setActive(boolean value) { put("active", value); }
}
