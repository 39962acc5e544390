package net.ZaldeVel.nifty;

/**
 * Receives what happens in the rows (SelectionItemControl) of a list: a row getting the focus and
 * the keys pressed in it.
 */
public interface ItemKeyObserver
{
	/**
	 * The row with this index (the number after "item." in its id) got the focus.
	 */
	void onItemSelected(int index);

	/**
	 * Up arrow.
	 */
	void onPreviousItem();

	/**
	 * Down arrow.
	 */
	void onNextItem();

	/**
	 * Enter, or a double click on the row.
	 */
	void onItemConfirmed();

	/**
	 * A letter or digit, as one upper-case character.
	 */
	void onKeyTyped(String key);
}
