package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.Vector;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;

/**
 * A submenu of items shown by their names, as given (not translated); a click on one loads it
 * (loadModel).
 */
public abstract class ItemListScreen extends BaseScreen implements MenuListener
{
	/** The names of the items, in the order of the list */
	protected final Vector items;

	/**
	 * @param category the category of the items; the list does not depend on it
	 * @param title locale key of the list's name
	 */
	public ItemListScreen(UiScale app, GuiHost host, Nifty nifty, Screen screen, Vector items, int category, String title)
	{
		super(app, host, nifty, screen);
		this.items = items;
		// Items are added in the list's order, so a clicked index is also the index into items;
		// every element must be a String or the cast fails.
		menu.setTitle(title);
		for (Object item : items)
			menu.addItem((String) item, true, null);
	}

	/**
	 * The items are added by the constructor, once they are known.
	 */
	@Override
	protected void createMenu()
	{
		menu = new MenuItemList(nifty, screen, false, this);
		menu.addListener(this);
	}

	@Override
	public void fillMenuItems()
	{
	}

	/**
	 * 0: the list is as wide as its widest name.
	 */
	@Override
	public int computeMaxWidth()
	{
		return 0;
	}

	@Override
	public void itemClicked(int index)
	{
		// The index is passed on unchanged, so loadModel gets the position in items.
		loadModel(index);
	}

	/**
	 * Loads the item at the index.
	 */
	public abstract void loadModel(int index);
}
