package net.ZaldeVel.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import net.ZaldeVel.controller.AnalogButton;
import net.ZaldeVel.controller.ControllerManager;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.setup.axes.AxisCalibration;

/**
 * A controller's file (java.util.Properties in its XML form): which device axis is each control
 * axis (Pitch, Roll, Nick, Yaw, Thrust: an axis name) and whether it is inverted (Invert<axis>),
 * the device axes' calibration (ServoPlus<name>, ServoMinus<name>: control value per raw unit above
 * and below Offset<name>; Expo<name>, 0 when missing), the buttons' functions (Button<n>, from 1),
 * inversions (InvertButton<n>) and push mode (MomentaryButton<n>), the keyboard (Keyboard:
 * code,function;...), the analog buttons (AnalogButton: records as AnalogButton.serialize writes
 * them, separated by ;) and the flags UseFiveChannels, IgnorePitchThrust and IgnoreExpoDualRate.
 */
public final class ControllerConfig
{
	private final String path;

	private final Properties values = new Properties();

	/**
	 * The file at the path, read when load is set (a missing or broken file is logged and holds
	 * nothing), else empty until values are set.
	 */
	public ControllerConfig(String path, boolean load)
	{
		this.path = path;
		// Without load nothing is read, so save writes only the keys set afterwards.
		if (load)
		{
			try (InputStream in = new FileInputStream(path))
			{
				values.loadFromXML(in);
			}
			catch (IOException e)
			{
				// Unlike ConfigFile, a missing file is logged here.
				ErrorLog.getInstance().log("Could not read " + path + ": " + e.getMessage());
			}
		}
	}

	public void set(String key, String value)
	{
		values.setProperty(key, value);
	}

	/**
	 * The value under the key, or null when it is missing.
	 */
	public String get(String key)
	{
		return values.getProperty(key);
	}

	public void save()
	{
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(path))
		{
			values.storeToXML(out, null);
		}
		catch (IOException e)
		{
			ErrorLog.getInstance().log("Could not save " + path + ": " + e.getMessage());
		}
	}

	public AxisCalibration readPitchAxis(ControllerManager controller)
	{
		return readAxis("Pitch", controller);
	}

	public AxisCalibration readRollAxis(ControllerManager controller)
	{
		return readAxis("Roll", controller);
	}

	public AxisCalibration readNickAxis(ControllerManager controller)
	{
		return readAxis("Nick", controller);
	}

	public AxisCalibration readYawAxis(ControllerManager controller)
	{
		return readAxis("Yaw", controller);
	}

	public AxisCalibration readThrustAxis(ControllerManager controller)
	{
		return readAxis("Thrust", controller);
	}

	/**
	 * The channel of the device axis named under the key, with the raw values at -1 (Offset - 1 /
	 * ServoMinus) and at 1 (Offset + 1 / ServoPlus). An axis the controller doesn't have reads
	 * channel 0 over a range of no width, which gives 0.
	 */
	private AxisCalibration readAxis(String key, ControllerManager controller)
	{
		String name = values.getProperty(key);
		// A missing key leaves name null, which skips the search and falls through to the log and
		// the zero axis below.
		for (int i = 0; name != null && i < controller.getAxisCount(); i++)
			if (controller.getAxisName(i).equals(name))
			{
				// ServoPlus and ServoMinus are control units per raw unit, so the raw distance to
				// ±1 is their inverse. Example: Offset 0.1, ServoMinus 2 and ServoPlus 4 put -1 at
				// 0.1 - 0.5 = -0.4 and 1 at 0.1 + 0.25 = 0.35. A stored 0 gives an infinite bound,
				// since float division does not throw.
				float plus = readFloat("ServoPlus" + name, 1), minus = readFloat("ServoMinus" + name, 1);
				float offset = readFloat("Offset" + name, 0);
				return new AxisCalibration(i, offset - 1 / minus, offset + 1 / plus, readFloat("Expo" + name, 0));
			}
		// Also reached when the key is missing, and the log then names the axis null.
		ErrorLog.getInstance().log("Controller has no axis " + name + " for " + key + " (" + path + ")");
		return new AxisCalibration(0, 0, 0, 0);
	}

	private float readFloat(String key, float defaultValue)
	{
		String value = values.getProperty(key);
		// A malformed number throws NumberFormatException rather than falling back to the default.
		return value == null ? defaultValue : Float.parseFloat(value.trim());
	}

	private boolean readBoolean(String key)
	{
		// Anything but "true", in any case, reads false, and so does a missing key.
		return Boolean.parseBoolean(values.getProperty(key, "false").trim());
	}

	public boolean isPitchInverted()
	{
		return readBoolean("InvertPitch");
	}

	public boolean isRollInverted()
	{
		return readBoolean("InvertRoll");
	}

	public boolean isNickInverted()
	{
		return readBoolean("InvertNick");
	}

	public boolean isYawInverted()
	{
		return readBoolean("InvertYaw");
	}

	public boolean isThrustInverted()
	{
		return readBoolean("InvertThrust");
	}

	public boolean isFiveChannelMode()
	{
		return readBoolean("UseFiveChannels");
	}

	public boolean isPitchThrustIgnored()
	{
		return readBoolean("IgnorePitchThrust");
	}

	public boolean isExpoDualRateIgnored()
	{
		return readBoolean("IgnoreExpoDualRate");
	}

	/**
	 * Button<n> into functions[n - 1]; buttons the file doesn't name keep their entry.
	 */
	public void readButtonFunctions(String[] functions)
	{
		for (int i = 0; i < functions.length; i++)
			functions[i] = values.getProperty("Button" + (i + 1), functions[i]);
	}

	/**
	 * InvertButton<n> into inverted[n - 1]; buttons the file doesn't name keep their entry.
	 */
	public void readButtonInversions(boolean[] inverted)
	{
		for (int i = 0; i < inverted.length; i++)
			inverted[i] = Boolean.parseBoolean(values.getProperty("InvertButton" + (i + 1), "" + inverted[i]).trim());
	}

	/**
	 * MomentaryButton<n> into momentary[n - 1]; buttons the file doesn't name keep their entry.
	 */
	public void readMomentaryButtons(boolean[] momentary)
	{
		for (int i = 0; i < momentary.length; i++)
			momentary[i] = Boolean.parseBoolean(values.getProperty("MomentaryButton" + (i + 1), "" + momentary[i]).trim());
	}

	/**
	 * The keyboard: key code to binding id, both Integer.
	 */
	public HashMap getKeyboardMapping()
	{
		// An absent Keyboard key gives an empty map.
		return keyboardMapping(values.getProperty("Keyboard", ""));
	}

	/**
	 * Sets the keyboard from a mapping of key code to binding id, as "code,function;...".
	 */
	public void setKeyboardMapping(HashMap keys)
	{
		String mapping = "";
		// HashMap order decides the order of the entries, which keyboardMapping ignores. Each
		// value must be an Integer binding id. The function's name is written, not the id, and
		// read back through indexOf.
		for (Object key : keys.keySet())
			mapping += (mapping.isEmpty() ? "" : ";") + key + ","
					+ FunctionTable.getInstance().getBindings().get((Integer) keys.get(key)).getName();
		set("Keyboard", mapping);
	}

	/**
	 * A keyboard mapping "code,function;..." as key code to binding id; functions the table doesn't
	 * know are left out.
	 */
	public static HashMap keyboardMapping(String mapping)
	{
		HashMap<Integer, Integer> keys = new HashMap<Integer, Integer>();
		// An empty mapping splits into one empty entry, which has no comma and is skipped.
		for (String entry : mapping.split(";"))
		{
			String[] pair = entry.split(",");
			// Entries with other than exactly one comma, or with a function the table lacks, are
			// skipped. A key code that is not a number throws NumberFormatException.
			if (pair.length == 2 && FunctionTable.getInstance().indexOf(pair[1].trim()) >= 0)
				keys.put(Integer.valueOf(pair[0].trim()), FunctionTable.getInstance().indexOf(pair[1].trim()));
		}
		return keys;
	}

	/**
	 * The analog buttons; a record that can't be parsed is left out (and logged by AnalogButton).
	 */
	public Vector getAnalogButtons()
	{
		Vector<AnalogButton> buttons = new Vector<AnalogButton>();
		// Records are split at ; before parsing, so a record can't itself hold a ;.
		for (String record : values.getProperty("AnalogButton", "").split(";"))
		{
			AnalogButton button = new AnalogButton();
			// Blank records, such as one after a trailing ;, are skipped without calling parse.
			// Each record gets a fresh AnalogButton.
			if (!record.trim().isEmpty() && button.parse(record.trim()))
				buttons.add(button);
		}
		return buttons;
	}
}
