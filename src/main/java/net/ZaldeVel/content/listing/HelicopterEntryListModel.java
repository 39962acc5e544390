package net.ZaldeVel.content.listing;

import net.ZaldeVel.menu.FavoriteList;

/**
 * The helicopter list: besides type and favourites, a filter each on size, drive and rotor head,
 * where 0 lets all pass and n keeps the n-th value.
 */
public final class HelicopterEntryListModel extends DefaultEntryListModel
{
	/**
	 * Index 0 is never compared: it means no filter.
	 */
	private static final String[] SIZES = { "", "small", "medium", "large" };

	private static final String[] DRIVES = { "", "electric", "fuel", "turbine" };

	private static final String[] ROTOR_HEADS = { "", "flybar", "flybarless" };

	/**
	 * All 0 at first, so only type and favourites filter.
	 */
	private int primary, secondary, tertiary;

	public HelicopterEntryListModel(FavoriteList favorites)
	{
		super(favorites);
	}

	public void setPrimaryFilter(int index)
	{
		primary = index;
	}

	public void setSecondaryFilter(int index)
	{
		secondary = index;
	}

	public void setTertiaryFilter(int index)
	{
		tertiary = index;
	}

	@Override
	boolean accepts(ContentEntry entry)
	{
		// An index past the array's end throws when an entry is filtered. A value must match the
		// entry's text exactly, case included.
		return super.accepts(entry) && (primary == 0 || SIZES[primary].equals(entry.getSize()))
				&& (secondary == 0 || DRIVES[secondary].equals(entry.getDrive()))
				&& (tertiary == 0 || ROTOR_HEADS[tertiary].equals(entry.getRotorHead()));
	}
}
