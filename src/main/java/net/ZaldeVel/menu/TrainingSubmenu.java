package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.hover.AutorotationPopup;
import net.ZaldeVel.hover.AutorotationTraining;
import net.ZaldeVel.hover.FailurePopup;
import net.ZaldeVel.hover.HoverPopup;
import net.ZaldeVel.hover.TorquePopup;
import net.ZaldeVel.hover.Training;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;

/**
 * The training menu: the hover, torque, autorotation and failure dialogs, which start and stop their
 * training (the autorotation and failure dialogs the same one); a separator; the list of the
 * training pages (TrainingPagesSubmenu) and the tutorial's list (TutorialSubmenu).
 */
public final class TrainingSubmenu extends BaseScreen implements MenuListener
{
	/** Locale keys of the items' texts; null for the separator */
	private static final String[] TEXTS = { "hoverConfiguration", "torqueConfiguration", "autoRotation", "failureActivation", null,
			"trainingPages", "tutorial" };

	private TrainingPagesSubmenu pages;

	private TutorialSubmenu lessons;

	private final AutorotationTraining arTraining;

	public TrainingSubmenu(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		super(app, host, nifty, screen);
		// One autorotation training is shared by the autorotation and failure dialogs, so both act
		// on the same run.
		arTraining = new AutorotationTraining(host);
	}

	@Override
	protected void createMenu()
	{
		pages = new TrainingPagesSubmenu(app, host, nifty, screen);
		lessons = new TutorialSubmenu(app, host, nifty, screen);
		menu = new MenuItemList(nifty, screen, false, this);
		// Only the first five texts are added here (four dialogs and the separator, which is
		// disabled); items 5 and 6 carry the submenus, so TEXTS must keep this order.
		for (int i = 0; i < 5; i++)
			menu.addItem(TEXTS[i] == null ? "-----------------" : "", TEXTS[i] != null, null);
		menu.addItem("", true, pages.getMenu());
		menu.addItem("", true, lessons.getMenu());
		menu.addListener(this);
	}

	@Override
	public void fillMenuItems()
	{
		// The submenus fill their own texts after this menu's.
		setTexts(TEXTS);
		pages.fillMenuItems();
		lessons.fillMenuItems();
	}

	@Override
	public void itemClicked(int item)
	{
		switch (item)
		{
			case 0:
				// Hover and torque get a new Training on each click and are told whether one
				// already runs; the flag false or true picks hover or torque.
				new HoverPopup(host, Training.isRunning(), new Training(host, false));
				break;
			case 1:
				new TorquePopup(host, Training.isRunning(), new Training(host, true));
				break;
			case 2:
				new AutorotationPopup(host, arTraining);
				break;
			case 3:
				new FailurePopup(host, arTraining);
				break;
		}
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
