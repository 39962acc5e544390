package net.ZaldeVel.radio;

import net.ZaldeVel.settings.SettingsFile;

/**
 * The setup of an aircraft, read from its file: the profile of its flight controller and the
 * channels of its receiver, each entry set to its initial option until another is chosen.
 */
public final class Setup
{
	private final Profile profile;

	private final ChannelList channels;

	public Setup(String file)
	{
		// The profile and the channels are both read from this one file.
		SettingsFile values = new SettingsFile(file);
		profile = new Profile(values);
		channels = new ChannelList(values);
	}

	/**
	 * The profile, with the option each entry is set to.
	 */
	public Profile getInitialSelection()
	{
		// The same object is returned each time, so an option chosen in it stays chosen.
		return profile;
	}

	/**
	 * The channels, with the function each one carries.
	 */
	public ChannelList getInitialOption()
	{
		return channels;
	}
}
