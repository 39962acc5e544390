package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.content.listing.ContentEntry;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.LoadPopup;
import net.ZaldeVel.load.WindowType;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.radio.ChannelList;
import net.ZaldeVel.radio.Profile;

/**
 * The simulation menu: the aircraft and the airport through the content picker, which loads the one
 * picked (GuiHost.load); the list of the models (ModelSelectScreen); and the setup of the aircraft
 * flown, its profile (item 4) and its channels (item 5), each entry opening the list of its options
 * (ValueSubmenu). The setup's items are disabled until applyInitialValue gives them entries.
 */
public final class SimulationSubmenu extends BaseScreen implements MenuListener
{
	private ModelSelectScreen models;

	/** The lists made for items 4 and 5: the entries and their options */
	private final List<MenuItemList> profileLists = new ArrayList<MenuItemList>(), channelLists = new ArrayList<MenuItemList>();

	public SimulationSubmenu(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		super(app, host, nifty, screen);
	}

	@Override
	protected void createMenu()
	{
		// The models' list must exist before item 2 takes its menu.
		models = new ModelSelectScreen(app, host, nifty, screen, modelNames(), 0, "models");
		menu = new MenuItemList(nifty, screen, false, this);
		menu.addItem("", true, null); // aircraft
		menu.addItem("", true, null); // airport
		menu.addItem("", true, models.getMenu()); // models
		// Item 3 is a disabled separator; the indexes 0 to 5 made here are the ones fillMenuItems,
		// itemClicked and showEntries use.
		menu.addItem("-----------------", false, null);
		// an empty list until applyInitialValue shows the entries, so that both items show the arrow
		MenuItemList none = new MenuItemList(nifty, screen, false, new FixedMenuWidth(0));
		menu.addItem("", false, none); // setup
		menu.addItem("", false, none); // channels
		menu.addListener(this);
	}

	/**
	 * The folder names of the helicopters, then of the planes, as ModelSelectScreen loads them.
	 */
	private static Vector modelNames()
	{
		Vector names = new Vector();
		// The helicopters come before the planes; each name is the folder holding the entry's
		// file, e.g. ".../helicopter/Foo/foo.xml" gives "Foo".
		for (String kind : new String[] { "helicopter/", "plane/" })
			for (ContentEntry entry : new ContentCatalog(AssetHub.getDataPath() + kind).getFiles())
				names.add(new File(entry.path).getParentFile().getName());
		return names;
	}

	@Override
	public void fillMenuItems()
	{
		localizer = LocaleManager.getInstance().getLocalizer();
		menu.setItemText(0, localizer.getString("aircraft"));
		menu.setItemText(1, localizer.getString("airport"));
		menu.setItemText(2, localizer.getString("models"));
		menu.setItemText(4, localizer.getString("aircraftSetup"));
		menu.setItemText(5, localizer.getString("channels"));
	}

	@Override
	public void itemClicked(int item)
	{
		// Only items 0 and 1 act here; the other items open their lists. Each picker keeps its own
		// favourites file, named after its window type.
		if (item == 0)
			new LoadPopup(host, host, localizer.getString("aircraft"), new ContentCatalog(AssetHub.getDataPath() + "helicopter/"),
					new FavoriteList(WindowType.HELICOPTER_SELECTION.name()), WindowType.HELICOPTER_SELECTION);
		else if (item == 1)
			new LoadPopup(host, host, localizer.getString("airport"), new ContentCatalog(AssetHub.getDataPath()),
					new FavoriteList(WindowType.AIRPORT_SELECTION.name()), WindowType.AIRPORT_SELECTION);
	}

	/**
	 * Shows the entries of the aircraft's profile under item 4.
	 */
	public void applyInitialValue(Profile profile)
	{
		showEntries(4, profileLists, profile);
	}

	/**
	 * Shows the aircraft's channels under item 5.
	 */
	public void applyInitialValue(ChannelList channels)
	{
		showEntries(5, channelLists, channels);
	}

	/**
	 * The item opens a list of the entries, each opening the list of its options with the one it is
	 * set to checked; choosing another sets the entry to it. The lists made before for the item are
	 * disposed; without entries the item is disabled.
	 */
	private void showEntries(int item, List<MenuItemList> lists, final Profile source)
	{
		// The lists from the previous call are disposed before new ones are made, so repeated
		// calls don't pile up lists.
		for (MenuItemList list : lists)
			list.dispose();
		lists.clear();
		MenuItemList entries = new MenuItemList(nifty, screen, false, new FixedMenuWidth(0));
		lists.add(entries);
		for (int i = 0; i < source.getEntryCount(); i++)
		{
			ValueSubmenu options = new ValueSubmenu(app, host, nifty, screen);
			// The listener captures this source and entry index i, so a choice changes the entry
			// of the profile shown when the list was made.
			options.setValueListener((entry, option) -> source.getEntry(entry).option = option, i);
			options.addItems(source);
			// The entry's option is used as the index of its item in the options list.
			options.getMenu().setItemChecked(source.getEntry(i).option, true);
			entries.addItem(source.getEntry(i).name, true, options.getMenu());
			lists.add(options.getMenu());
		}
		menu.setMenu(item, entries);
		// Without entries the item is disabled but still holds the new, empty list.
		menu.setItemEnabled(item, source.getEntryCount() > 0);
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
