package net.ZaldeVel.radio;

import net.ZaldeVel.settings.SettingsFile;

/**
 * The channels of an aircraft's receiver, each carrying one of the functions it can: entries as in
 * Profile, under the keys "Channel&lt;n&gt;", "Channel&lt;n&gt;Options" and
 * "Channel&lt;n&gt;Option" of the aircraft's file.
 */
public final class ChannelList extends Profile
{
	public ChannelList(SettingsFile values)
	{
		// The entries are read as in Profile, but under keys that begin with "Channel".
		super(values, "Channel");
	}
}
