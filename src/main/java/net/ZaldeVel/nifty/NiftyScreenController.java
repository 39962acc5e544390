package net.ZaldeVel.nifty;

import java.util.ArrayList;
import java.util.List;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.NiftyMethodInvoker;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

/**
 * Knows the menus on the screen and closes the open ones when the user clicks outside them: while
 * one is open, a transparent panel beneath the menus covers the screen and takes that click.
 */
public final class NiftyScreenController
{
	private static NiftyScreenController instance;

	private final List<MenuItemList> menus = new ArrayList<MenuItemList>();

	private Element outside;

	public static synchronized NiftyScreenController getInstance()
	{
		if (instance == null)
			instance = new NiftyScreenController();
		return instance;
	}

	/**
	 * Called before the menu builds its elements, so that the panel is made beneath the first menu.
	 */
	void registerMenu(MenuItemList menu, Nifty nifty, Screen screen)
	{
		// The covering panel is made once, on the screen of the first menu registered.
		if (outside == null)
		{
			outside = new PanelBuilder("menuOutside") {{
				x("0px");
				y("0px");
				width("100%");
				height("100%");
				visibleToMouse(true);
				visible(false);
			}}.build(nifty, screen, screen.getLayerElements().get(0));
			// A click on the covering panel calls closeMenus().
			outside.getElementInteraction().getPrimary().setOnClickMethod(new NiftyMethodInvoker(nifty, "closeMenus()", this));
		}
		menus.add(menu);
	}

	public void unregisterMenu(MenuItemList menu)
	{
		menus.remove(menu);
	}

	/**
	 * Closes every open menu (a click outside them).
	 */
	public void closeMenus()
	{
		// Iterates over a copy, so menus may register or unregister while lists close.
		for (MenuItemList menu : new ArrayList<MenuItemList>(menus))
			menu.close();
	}

	/**
	 * The covering panel is shown while a menu is open.
	 */
	void update()
	{
		if (outside != null)
			outside.setVisible(MenuItemList.count() > 0);
	}
}
