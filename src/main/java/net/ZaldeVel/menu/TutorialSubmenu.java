package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.MenuItemList;

/**
 * The tutorial's list: lessons 1 to 6 (tutorial.Tutorial), a separator and the slip training, which
 * TutorialMenuListener starts by their index.
 */
final class TutorialSubmenu extends BaseScreen
{
	/** Locale keys of the items' texts; null for the separator */
	private static final String[] TEXTS = { "lesson1", "lesson2", "lesson3", "lesson4", "lesson5", "lesson6", null, "slipTraining" };

	TutorialSubmenu(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		super(app, host, nifty, screen);
	}

	@Override
	protected void createMenu()
	{
		menu = new MenuItemList(nifty, screen, false, this);
		// Items are added in TEXTS order, so TutorialMenuListener's indexes follow TEXTS; the
		// separator is added disabled.
		for (String text : TEXTS)
			menu.addItem(text == null ? "-----------------" : "", text != null, null);
		// Clicks go to the separate listener, not to this class.
		menu.addListener(new TutorialMenuListener(this));
	}

	@Override
	public void fillMenuItems()
	{
		setTexts(TEXTS);
	}

	/**
	 * 0: the list is as wide as its widest text.
	 */
	@Override
	public int computeMaxWidth()
	{
		return 0;
	}
}
