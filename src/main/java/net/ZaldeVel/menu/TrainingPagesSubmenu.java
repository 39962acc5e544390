package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;

/**
 * The list of the training pages: the tail training and the funnel training, each opened in its
 * window (TailTrainingThread, FunnelTrainingThread).
 */
final class TrainingPagesSubmenu extends BaseScreen implements MenuListener
{
	TrainingPagesSubmenu(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		super(app, host, nifty, screen);
	}

	@Override
	protected void createMenu()
	{
		menu = new MenuItemList(nifty, screen, false, this);
		// Index 0 is the tail training and index 1 the funnel training; fillMenuItems and
		// itemClicked rely on this order.
		menu.addItem("", true, null);
		menu.addItem("", true, null);
		menu.addListener(this);
	}

	@Override
	public void fillMenuItems()
	{
		localizer = LocaleManager.getInstance().getLocalizer();
		menu.setItemText(0, localizer.getString("tailTraining"));
		menu.setItemText(1, localizer.getString("funnelTraining"));
	}

	@Override
	public void itemClicked(int item)
	{
		// Each click starts a new thread, which is handed this submenu.
		if (item == 0)
			new TailTrainingThread(this).start();
		else if (item == 1)
			new FunnelTrainingThread(this).start();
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
