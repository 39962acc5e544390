/*
 * Narrows catalog entries by a chosen type and, optionally, to favourites: setType and
 * setFavoritesOnly store state that filter reads for each entry through accepts, which subclasses
 * extend with further conditions.
 */
package net.ZaldeVel.content.listing;

import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.menu.ContentCatalog;
import net.ZaldeVel.menu.FavoriteList;

/**
 * Keeps the entries of the chosen type and, when asked, only the favourites.
 */
public class DefaultEntryListModel implements EntryListModel
{
	private final FavoriteList favorites;

	private String type = ContentCatalog.ALL_TYPES;

	private boolean favoritesOnly;

	public DefaultEntryListModel(FavoriteList favorites)
	{
		this.favorites = favorites;
	}

	@Override
	public void setType(String type)
	{
		this.type = type;
	}

	@Override
	public void setFavoritesOnly(boolean favoritesOnly)
	{
		this.favoritesOnly = favoritesOnly;
	}

	@Override
	public ContentEntry[] filter(ContentEntry[] entries)
	{
		List<ContentEntry> shown = new ArrayList<ContentEntry>();
		for (ContentEntry entry : entries)
			if (accepts(entry))
				shown.add(entry);
		// Keeps the input order; an empty input gives an empty array.
		return shown.toArray(new ContentEntry[shown.size()]);
	}

	boolean accepts(ContentEntry entry)
	{
		// With favouritesOnly set and no FavoriteList, every entry is rejected.
		return (type.equals(ContentCatalog.ALL_TYPES) || type.equals(entry.getType()))
				&& (!favoritesOnly || favorites != null && favorites.isFavorite(entry.getName()));
	}
}
