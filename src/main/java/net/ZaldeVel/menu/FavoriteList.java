package net.ZaldeVel.menu;

import net.ZaldeVel.settings.PropertiesFile;

/**
 * The entries marked as favourites in one picker, by name; kept in favorites-<list>.properties in
 * the config folder.
 */
public final class FavoriteList
{
	private final PropertiesFile names;

	public FavoriteList(String list)
	{
		names = new PropertiesFile("favorites-" + list + ".properties");
	}

	public boolean isFavorite(String name)
	{
		return names.getBoolean(name, false);
	}

	public void setFavorite(String name, boolean favorite)
	{
		// Unmarking removes the key rather than storing false, so the file holds only favourites;
		// every change is written to disk at once.
		if (favorite)
			names.set(name, true);
		else
			names.remove(name);
		names.store();
	}
}
