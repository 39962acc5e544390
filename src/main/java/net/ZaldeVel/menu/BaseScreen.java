package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleListener;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.settings.Options;

/**
 * A menu of the main menu: the constructor builds it (createMenu) and registers it with
 * LocaleManager, which has fillMenuItems set its texts again when the language changes. The menus
 * name the host and the list under two names each, so both are here.
 */
public abstract class BaseScreen implements SizeProvider, LocaleListener
{
	protected final UiScale app;

	protected final GuiHost host, guiHost;

	protected final Nifty nifty;

	protected final Screen screen;

	Localizer localizer;

	protected Localizer strings;

	protected final Options options = Options.getInstance();

	/** The menu's list; a menu sets one of the two. */
	protected MenuItemList menu, menuItems;

	protected BaseScreen(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		this.app = app;
		this.host = guiHost = host;
		this.nifty = nifty;
		this.screen = screen;
		// Fetched once here; after a language change the manager holds a new localizer, which
		// setTexts fetches again.
		localizer = strings = LocaleManager.getInstance().getLocalizer();
		// createMenu runs inside this constructor, before the subclass's own field initializers
		// have run.
		createMenu();
		// Registered after the menu exists, so a language change always finds a list to fill.
		LocaleManager.getInstance().addListener(this);
	}

	/**
	 * Builds the menu's lists, with empty texts; fillMenuItems sets them.
	 */
	protected abstract void createMenu();

	/**
	 * Sets the texts of the items in the current language.
	 */
	@Override
	public abstract void fillMenuItems();

	/**
	 * Sets the texts of the locale keys on the items of the list in the current language; a null
	 * key (a separator) is left as it is.
	 */
	protected void setTexts(String[] keys)
	{
		localizer = LocaleManager.getInstance().getLocalizer();
		for (int i = 0; i < keys.length; i++)
			if (keys[i] != null)
				menu.setItemText(i, localizer.getString(keys[i]));
	}

	public MenuItemList getMenu()
	{
		return menu != null ? menu : menuItems;
	}
}
