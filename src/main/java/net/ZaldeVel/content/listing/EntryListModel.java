package net.ZaldeVel.content.listing;

/**
 * Narrows a catalog's entries to those the picker shows.
 */
public interface EntryListModel
{
	/** The type shown; "All types" shows every type. */
	void setType(String type);

	/**
	 * True keeps only the entries marked as favourites.
	 */
	void setFavoritesOnly(boolean favoritesOnly);

	ContentEntry[] filter(ContentEntry[] entries);
}
