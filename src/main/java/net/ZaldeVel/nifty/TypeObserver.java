package net.ZaldeVel.nifty;

/**
 * Receives the changes of a TypeControl (Interface/helix-controls.xml): the chosen type, the two
 * favourite boxes and the Reload button.
 */
public interface TypeObserver
{
	/**
	 * Called with the type now chosen in the control.
	 */
	void onTypeSelected(String type);

	void onFavoritesOnlyChanged(boolean favoritesOnly);

	/**
	 * The favourite box of the selected entry was checked or cleared by the user.
	 */
	void onFavoriteToggled(boolean favorite);

	/**
	 * The Reload button was pressed.
	 */
	void onReload();

	/**
	 * True while the observer itself sets the favourite box; such a change is not passed on.
	 */
	boolean isUpdatingFavorite();
}
