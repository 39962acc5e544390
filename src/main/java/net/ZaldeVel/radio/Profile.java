package net.ZaldeVel.radio;

import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.settings.SettingsFile;

/**
 * The settings of an aircraft's flight controller, as its file gives them: entry n (0, 1, ... up to
 * the first one missing) is "Profile&lt;n&gt;", its name, with "Profile&lt;n&gt;Options", the
 * options it can be set to separated by commas, and "Profile&lt;n&gt;Option", the index of the
 * option it is set to at first (0 when missing). The simulation menu lists each entry with its
 * options (ValueSubmenu) and sets the entry to the option chosen.
 */
public class Profile
{
	/**
	 * One entry: its name, its options and the index of the option it is set to.
	 */
	public static final class Entry
	{
		public final String name;

		private final String[] options;

		/**
		 * The index into options that the menu sets to the option chosen.
		 */
		public int option;

		Entry(String name, String[] options, int option)
		{
			this.name = name;
			this.options = options;
			this.option = option;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public Profile(SettingsFile values)
	{
		this(values, "Profile");
	}

	/**
	 * The entries whose keys begin with the prefix.
	 */
	protected Profile(SettingsFile values, String prefix)
	{
		// Reading stops at the first index whose name is missing or empty, so entries must be
		// numbered without gaps: Profile0, Profile1, Profile3 gives two entries. Options are split
		// at commas with the surrounding spaces dropped, so "Low , High" gives Low and High. A
		// missing Options key gives one empty option. An Option that is not a number throws
		// NumberFormatException.
		for (int n = 0; !values.getString(prefix + n, "").isEmpty(); n++)
			entries.add(new Entry(values.getString(prefix + n, ""), values.getString(prefix + n + "Options", "").split("\\s*,\\s*"),
					Integer.parseInt(values.getString(prefix + n + "Option", "0"))));
	}

	public int getEntryCount()
	{
		return entries.size();
	}

	public Entry getEntry(int index)
	{
		return entries.get(index);
	}

	public int getOptionCount(Entry entry)
	{
		return entry.options.length;
	}

	public String getOptionName(Entry entry, int index)
	{
		return entry.options[index];
	}
}
