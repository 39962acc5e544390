package net.ZaldeVel.nifty;

/**
 * Told what the user does in a MenuItemList. The menus name the same three events in three ways, so
 * each is declared under all three names, doing nothing unless overridden, and MenuItemList calls
 * all three of the meaning: an action item clicked (onItemClicked, onSelected, itemClicked); a check
 * item checked, or the chosen index of a single-choice list (enableOption, onEnabled,
 * itemChanged); a check item unchecked (disableOption, onDisabled, itemFocused).
 */
public interface MenuListener
{
	/**
	 * Each index is the item's position in its list, counted from 0 in the order the items were
	 * added.
	 */
	default void onItemClicked(int index) { }

	default void onSelected(int index) { }

	default void itemClicked(int index) { }

	default void enableOption(int index) { }

	default void onEnabled(int index) { }

	default void itemChanged(int index) { }

	default void disableOption(int index) { }

	default void onDisabled(int index) { }

	default void itemFocused(int index) { }
}
