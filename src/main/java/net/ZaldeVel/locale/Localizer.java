package net.ZaldeVel.locale;

import java.util.Properties;

/**
 * Looks up the texts of one language by key; a key without a text is returned as it is.
 */
public final class Localizer
{
	private final Properties texts;

	Localizer(Properties texts)
	{
		this.texts = texts;
	}

	public String getString(String key)
	{
		return texts.getProperty(key, key);
	}
}
