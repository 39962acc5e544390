package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.display.DisplayModes;
import net.ZaldeVel.nifty.ScreenSizeController;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.ScreenSizeObserver;

/**
 * The very main menu screen.
 */
public final class MainMenuScreen extends BaseScreen implements ScreenSizeObserver {

	/* submenus: */

	private SimulationSubmenu simulationMenu;

	private ConfigurationSubmenu configMenu;

	private RecordPlaySubmenu recordPlayMenu;

	private MultiplayerSubmenu multiplayerMenu;

	private TrainingSubmenu trainingMenu;

	private HudOptionsScreen hudMenu;

	private ViewSettingsScreen viewMenu;

	private ShortcutsSubmenu shortcutsMenu;

	private OptionsSubmenu optionsMenu;

	/**
	 * Constructs a screen.
	 */
	public MainMenuScreen(UiScale app, GuiHost host, Nifty nifty, Screen screen) {
		super(app, host, nifty, screen);
		// register this menu as an observer for window size changes:
		ScreenSizeController.getInstance().registerObserver(this);
	}


	/**
	 * Submenus are created before the main list because each entry embeds a submenu's getMenu().
	 * Item indices 0 to 8 follow this entry order and must match fillMenuItems.
	 */
	@Override
	protected void createMenu() {
		/* create submenus: */
		simulationMenu = new SimulationSubmenu(app, host, nifty, screen);

		configMenu = new ConfigurationSubmenu(app, host, nifty, screen);

		recordPlayMenu = new RecordPlaySubmenu(app, host, nifty, screen);

		multiplayerMenu = new MultiplayerSubmenu(app, host, nifty, screen);

		trainingMenu = new TrainingSubmenu(app, host, nifty, screen);

		hudMenu = new HudOptionsScreen(app, host, nifty, screen);

		viewMenu = new ViewSettingsScreen(app, host, nifty, screen);

		shortcutsMenu = new ShortcutsSubmenu(app, host, nifty, screen);

		optionsMenu = new OptionsSubmenu(app, host, nifty, screen);

		// create menu items:
		menuItems = new MenuItemList(nifty, screen, 0, 0, 
				true, 
				1, this);
		// add dummy menu items (one for each):
		menuItems.addItem("", true, simulationMenu.getMenu());
		menuItems.addItem("", true, configMenu.getMenu());
		menuItems.addItem("", true, recordPlayMenu.getMenu());
		menuItems.addItem("", true, multiplayerMenu.getMenu());
		menuItems.addItem("", true, trainingMenu.getMenu());
		menuItems.addItem("", true, hudMenu.getMenu());
		menuItems.addItem("", true, viewMenu.getMenu());
		menuItems.addItem("", true, shortcutsMenu.getMenu());
		menuItems.addItem("", true, optionsMenu.getMenu());

		// arrange in column:
		menuItems.arrange();

		// set labels of items by using current locale:
		fillMenuItems();

		// set labels of submenus:
		simulationMenu.fillMenuItems();
		configMenu.fillMenuItems();
		recordPlayMenu.fillMenuItems();
		multiplayerMenu.fillMenuItems();
		trainingMenu.fillMenuItems();
		hudMenu.fillMenuItems();
		viewMenu.fillMenuItems();
		shortcutsMenu.fillMenuItems();
		optionsMenu.fillMenuItems();

		// hand references of submenus to the host:
		host.simulationMenu = simulationMenu;
		host.viewMenu = viewMenu;
		host.optionsMenu = optionsMenu;
		
		// set initial values in sim settings that depend on current data:
		if (this.host.getCurrentSetup() != null) {
			simulationMenu.applyInitialValue(this.host.getCurrentSetup().getInitialSelection());
		}
		if (this.host.getCurrentSetup() != null) {
			simulationMenu.applyInitialValue(this.host.getCurrentSetup().getInitialOption());
		}
	}


	@Override
	public void fillMenuItems() {
		// fetch current localizer
		localizer = net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer();
		// set text for every item in menu:
		menuItems.setItemText(0, localizer.getString("simulation"));
		menuItems.setItemText(1, localizer.getString("configuration"));
		menuItems.setItemText(2, localizer.getString("recordPlay"));
		menuItems.setItemText(3, localizer.getString("multiplayer"));
		menuItems.setItemText(4, localizer.getString("training"));
		menuItems.setItemText(5, localizer.getString("menuHud"));
		menuItems.setItemText(6, localizer.getString("view"));
		menuItems.setItemText(7, localizer.getString("shortcuts"));
		menuItems.setItemText(8, localizer.getString("menuOptions"));
	}


	@Override
	public void newSize(int w, int h, int oldWidth, int oldHeight) {
		// resize following controls when size of whole canvas changes:
		if (menuItems != null) {
			// When the window height is within 20 px of the screen height, which is close to
			// fullscreen, item spacing is doubled from 20 to 40.
			if(h>=DisplayModes.getInstance().getScreenHeight()-20) {
				// increase spacing between items:
				menuItems.setSpacing(0, 40, w);
			} else {
				// keep spacing between items:
				menuItems.setSpacing(0, 20, w);
			}
		}
	}

	
	/**
	 * Returns the width of this menu's items.
	 * @return  Always 0.
	 */
	@Override
	public int computeMaxWidth() {
		// The main menu returns 0 and so does not report a width of its own.
		return 0;
	}
	
	
	public int getHeight() {
		// this is the total height of all menu items, no hardcoded value
		return this.menuItems.getTotalHeight();
	}
	
	
}
