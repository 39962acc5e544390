package net.ZaldeVel.nifty;

/**
 * Callbacks of the rows of a key-binding list: the up and down arrows, a row getting the focus and
 * a key bound in a row.
 */
public interface KeyObserver {
	public void onPreviousRow();
	public void onNextRow();
	public void onRowSelected(int row);
	/**
	 * row is the number after "key." in the row's id; keyCode is the key that row now shows.
	 */
	public void onKeyChanged(int row, int keyCode);
}
