/*
 * Builds the view menu and keeps its labels and check marks in step with the camera, flight path,
 * ring and logo settings. createMenu sets up six lists: the main menu, the camera 2 options menu,
 * and a view chooser and a heli chooser for each camera, each with its own listener. fillMenuItems
 * and updateZoomLabels supply localized labels after creation, and video mode changes enable or
 * disable the video heli entries. Switches turned on or off go through applyToggle, and plain
 * clicks go through onSelected.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.hover.FlightPathPopup;
import net.ZaldeVel.ui.settings.RingPopup;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.scene.LogoDisplay;
import net.ZaldeVel.scene.ring.RingDisplay;
import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.video.VideoManager;
import net.ZaldeVel.video.VideoMode;

/**
 * View menu for camera 1, with a nested options menu for camera 2; item indexes used in the
 * setItemText, onSelected and applyToggle calls must stay in step with createMenu.
 */
public final class ViewSettingsScreen extends BaseScreen implements net.ZaldeVel.scene.LogoListener, net.ZaldeVel.locale.LocaleListener, MenuListener, net.ZaldeVel.video.VideoModeListener {
	/**
	 * Chooser for camera 1's view mode, opened from main item 4. Its entries 0 to 2 are the mode
	 * numbers that centerViewListener passes on.
	 */
	private MenuItemList viewSelectMenu;
	/**
	 * Chooser for what camera target 1 follows, opened from main item 5.
	 */
	private MenuItemList heliSelectMenu;
	/**
	 * The same view chooser for camera 2, opened from options item 4.
	 */
	private MenuItemList viewSelectSubMenu;
	/**
	 * The same heli chooser for camera target 2, opened from options item 5.
	 */
	private MenuItemList heliSelectSubMenu;
	/**
	 * Camera 2 submenu, opened from main item 8. Its items 0 to 7 repeat the layout of main items
	 * 0 to 7, but HeliViewOptionListener handles them, not this class.
	 */
	private MenuItemList optionsMenu;
	
	/**
	 * The number given to each listener is the camera, or camera target, that it drives.
	 */
	private ViewSelectListener centerViewListener;
	private HeliSelectListener heliViewListener;
	private ViewSelectListener centerViewSubListener;
	private HeliSelectListener heliViewSubListener;
	
	/**
	 * menu and optionsMenu must already exist here, because nothing in this body creates them.
	 */
	public ViewSettingsScreen(UiScale uiScale, GuiHost newHost, Nifty niftyView, Screen newScreen) {
		super(uiScale, newHost, niftyView, newScreen);
		VideoManager.getInstance().addListener(this);
		LogoDisplay.getInstance().addListener(this);
		// The marks start from the states they switch.
		setShowFlightpath(RingSettings.getInstance().isActive());
		setShowRing(RingSettings.getInstance().isRingActive());
		setMenuCamera2(Cameras.get(2).isMenuCameraEnabled());
		// Options item 7 starts with the same camera 2 state as main item 7; onEnabled and
		// onDisabled keep the two marks together afterwards.
		optionsMenu.setItemChecked(7, Cameras.get(2).isMenuCameraEnabled());
	}
	
	public final void fillMenuItems() {
		// The localizer is reloaded into strings before anything reads it, and updateZoomLabels
		// relies on that field too.
		strings = LocaleManager.getInstance().getLocalizer();
		viewSelectMenu.setItemText(0, strings.getString("centerView")); //$NON-NLS-1$
		viewSelectMenu.setItemText(1, strings.getString("lowView")); //$NON-NLS-1$
		viewSelectMenu.setItemText(2, strings.getString("lowerView")); //$NON-NLS-1$
		heliSelectMenu.setItemText(0, strings.getString("yourHeli")); //$NON-NLS-1$
		heliSelectMenu.setItemText(1, strings.getString("videoHeli")); //$NON-NLS-1$
		viewSelectSubMenu.setItemText(0, strings.getString("centerView")); //$NON-NLS-1$
		viewSelectSubMenu.setItemText(1, strings.getString("lowView")); //$NON-NLS-1$
		viewSelectSubMenu.setItemText(2, strings.getString("lowerView")); //$NON-NLS-1$
		heliSelectSubMenu.setItemText(0, strings.getString("yourHeli")); //$NON-NLS-1$
		heliSelectSubMenu.setItemText(1, strings.getString("videoHeli")); //$NON-NLS-1$
		// Zoom entries 0 and 1 of both menus get their text, with key names, from
		// updateZoomLabels.
		updateZoomLabels();
		menu.setItemText(3, strings.getString("freezeView")); //$NON-NLS-1$
		menu.setItemText(4, strings.getString("heliOnScreen")); //$NON-NLS-1$
		menu.setItemText(5, strings.getString("lookAt")); //$NON-NLS-1$
		// 6 is a separator

		menu.setItemText(7, strings.getString("menuCamera2")); //$NON-NLS-1$
		menu.setItemText(8, strings.getString("menuCamera2Configuration")); //$NON-NLS-1$
		// 9 is a separator
		menu.setItemText(10, strings.getString("showPointer")); //$NON-NLS-1$
		menu.setItemText(11, strings.getString("showFlightpath")); //$NON-NLS-1$
		menu.setItemText(12, strings.getString("flightPathConfiguration")); //$NON-NLS-1$
		menu.setItemText(13, strings.getString("showRing")); //$NON-NLS-1$
		menu.setItemText(14, strings.getString("ringConfiguration")); //$NON-NLS-1$
		String showLogo;
		// If the showLogo lookup throws, the label falls back to fixed English text, just as
		// computeMaxWidth does.
		try {
			showLogo = strings.getString("showLogo"); //$NON-NLS-1$
		} catch (Exception e) {
			showLogo = "Show logo"; //$NON-NLS-1$
		}
		// Item 15 is a separator, so the logo entry is 16.
		menu.setItemText(16, showLogo);
		// Options items 3 to 7 reuse the main menu's labels at the same positions.
		optionsMenu.setItemText(3, strings.getString("freezeView")); //$NON-NLS-1$
		optionsMenu.setItemText(4, strings.getString("heliOnScreen")); //$NON-NLS-1$
		optionsMenu.setItemText(5, strings.getString("lookAt")); //$NON-NLS-1$
		// 6 is a separator
		
		optionsMenu.setItemText(7, strings.getString("menuCamera2")); //$NON-NLS-1$
	}
	
	/**
	 * The choosers are built first because the options menu and the main menu take them as
	 * submenus when those items are added.
	 */
	protected final void createMenu() {
		// The three blank entries are view modes 0, 1 and 2 for ViewSelectListener; fillMenuItems
		// labels them.
		viewSelectMenu = new MenuItemList(nifty, screen, true, new FixedMenuWidth(150));
		viewSelectMenu.addItem("", true, null); //$NON-NLS-1$
		viewSelectMenu.addItem("", true, null); //$NON-NLS-1$
		viewSelectMenu.addItem("", true, null); //$NON-NLS-1$
		centerViewListener = new ViewSelectListener(this, 1);
		viewSelectMenu.addListener(centerViewListener);
		
		viewSelectSubMenu = new MenuItemList(nifty, screen, true, new FixedMenuWidth(150));
		viewSelectSubMenu.addItem("", true, null); //$NON-NLS-1$
		viewSelectSubMenu.addItem("", true, null); //$NON-NLS-1$
		viewSelectSubMenu.addItem("", true, null); //$NON-NLS-1$
		centerViewSubListener = new ViewSelectListener(this, 2);
		viewSelectSubMenu.addListener(centerViewSubListener);
		
		heliSelectMenu = new MenuItemList(nifty, screen, true, new FixedMenuWidth(150));
		heliSelectMenu.addItem("", true, null); //$NON-NLS-1$
		heliSelectMenu.addItem("", false, null); // Initially greyed out //$NON-NLS-1$
		// onVideoModeChanged enables entry 1 only in video mode.
		heliViewListener = new HeliSelectListener(this, 1);
		heliSelectMenu.addListener(heliViewListener);
		
		heliSelectSubMenu = new MenuItemList(nifty, screen, true, new FixedMenuWidth(150));
		heliSelectSubMenu.addItem("", true, null); //$NON-NLS-1$
		heliSelectSubMenu.addItem("", false, null); // Initially greyed out //$NON-NLS-1$
		heliViewSubListener = new HeliSelectListener(this, 2);
		heliSelectSubMenu.addListener(heliViewSubListener);
		
		// Item order here fixes the numbers HeliViewOptionListener uses: 0 and 1 zoom, 3 freeze, 4
		// and 5 open the camera 2 choosers, and 7 is the menu camera.
		optionsMenu = new MenuItemList(nifty, screen, false, this);
		optionsMenu.addItem("", true, null, false, false, true); //$NON-NLS-1$
		optionsMenu.addItem("", true, null, false, false, true); //$NON-NLS-1$
		optionsMenu.addItem("-----------------", false, null); // separator //$NON-NLS-1$
		optionsMenu.addItem("", true, null, true, false); // 3-freeze //$NON-NLS-1$
		optionsMenu.addItem("", true, viewSelectSubMenu); // 4-heli on screen //$NON-NLS-1$
		optionsMenu.addItem("", true, heliSelectSubMenu); //$NON-NLS-1$
		optionsMenu.addListener(new HeliViewOptionListener(this));
		optionsMenu.addItem("-----------------", false, null); // separator //$NON-NLS-1$
		optionsMenu.addItem("", true, null, true, false); //$NON-NLS-1$
		
		// Resulting indexes: 0 and 1 zoom, 3 freeze, 4 and 5 choosers, 7 menu camera 2, 8 options,
		// 10 pointer, 11 flight path, 12 flight path setup, 13 ring, 14 ring setup and 16 logo; 2,
		// 6, 9 and 15 are separators. Each switch that applyToggle handles uses the five-argument
		// addItem form, while 12 and 14 are plain entries handled in onSelected.
		menu = new MenuItemList(nifty, screen, false, this);
		menu.addItem("", true, null, false, false, true); //$NON-NLS-1$
		menu.addItem("", true, null, false, false, true); //$NON-NLS-1$
		menu.addItem("-----------------", false, null); // separator //$NON-NLS-1$
		menu.addItem("", true, null, true, false); // 3-freeze //$NON-NLS-1$
		menu.addItem("", true, viewSelectMenu); // 4-heli on screen //$NON-NLS-1$
		menu.addItem("", true, heliSelectMenu); //$NON-NLS-1$
		menu.addItem("-----------------", false, null); // separator //$NON-NLS-1$
		menu.addItem("", true, null, true, false); // menu camera 2 //$NON-NLS-1$
		menu.addItem("", true, optionsMenu); // Options //$NON-NLS-1$
		menu.addItem("-----------------", false, null); // separator //$NON-NLS-1$
		menu.addItem("", true, null, true, false); // show pointer //$NON-NLS-1$
		menu.addItem("", true, null, true, false); // show flightpath //$NON-NLS-1$
		menu.addItem("", true, null); // flightpath opt //$NON-NLS-1$
		menu.addItem("", true, null, true, false); // show ring
		menu.addItem("", true, null); // ring configuration
		menu.addItem("-----------------", false, null); // separator //$NON-NLS-1$
		menu.addItem("", true, null, true, false); // logo
		
		menu.addListener(this);
	}
	
	/**
	 * Only plain entries act here: zoom camera 1 by one step, or open the flight path or ring
	 * setup popup.
	 */
	public final void onSelected(int index) {
		if (index == 0) {
			net.ZaldeVel.scene.Cameras.get(1).zoomIn(1.0F);
		}
		if (index == 1) {
			net.ZaldeVel.scene.Cameras.get(1).zoomOut(1.0F);
		}
		if (index == 12) {
			// The input device is released before the popup opens, the same order
			// TutorialMenuListener uses before its message dialog.
			InputDevice.getInstance().release();
			new FlightPathPopup(host);
		}
		if (index == 14) {
			InputDevice.getInstance().release();
			new RingPopup(host);
		}
	}
	
	/**
	 * Indexes 3 and 7 are tested on their own, while 10 to 16 form one chain; an index that
	 * matches none of them, such as a separator, changes nothing. Menu camera 2 is stored in
	 * ViewOptions here, whereas options item 7 goes to camera 2 directly.
	 */
	private static void applyToggle(int id, boolean enabled) {
		if (id == 3) { // 3-freeze
			if (enabled) {
				Cameras.get(1).freeze(2);
			} else {
				Cameras.get(1).unfreeze();
			}
		}
		if (id == 7) { // Menicam 2
			ViewOptions.getInstance().setMenuCamera2(enabled);
		}
		if (id == 10) { // show pointer
			ViewOptions.getInstance().setShowPointer(enabled);
		} else if (id == 11) { // show f path
			ViewOptions.getInstance().setShowFlightpath(enabled);
		} else if (id == 13) { // show ring
			// The ring setting is stored first, and the ring display is refreshed after it.
			RingSettings.getInstance().setRingActive(enabled);
			RingDisplay.getInstance().refresh();
		} else if (id == 16) { // show logo
			if (enabled) {
				LogoDisplay.getInstance().showLogo();
			} else {
				LogoDisplay.getInstance().hideLogo();
			}
		}
	}
	
	/**
	 * applyToggle runs first, and then the mark is copied to options item 7;
	 * HeliViewOptionListener copies the other way through setMenuCamera2.
	 */
	public final void onEnabled(int index) {
		applyToggle(index, true);
		if (index == 7) { // the camera-2 menu's item switches the same view
			optionsMenu.setItemChecked(7, true);
		}
	}
	
	public final void onDisabled(int index) {
		applyToggle(index, false);
		if (index == 7) {
			optionsMenu.setItemChecked(7, false);
		}
	}
	
	/**
	 * The own heli entry is always enabled; the video heli entry only in VIDEO mode. Out of it the
	 * cameras look at the own heli, which both menus mark.
	 */
	public final void onVideoModeChanged(VideoMode mode) {
		if (mode == VideoMode.VIDEO) {
			heliSelectMenu.setItemEnabled(0, true);
			heliSelectMenu.setItemEnabled(1, true);
			heliSelectSubMenu.setItemEnabled(0, true);
			heliSelectSubMenu.setItemEnabled(1, true);
		} else {
			heliSelectMenu.setItemEnabled(0, true);
			heliSelectMenu.setItemEnabled(1, false);
			heliSelectSubMenu.setItemEnabled(0, true);
			heliSelectSubMenu.setItemEnabled(1, false);
			// Selecting entry 0 moves both marks off the video heli entry, which has just been
			// disabled.
			heliSelectMenu.select(0);
			heliSelectSubMenu.select(0);
		}
	}
	
	public final int computeMaxWidth() { //excute when configurr the menu's width
		float maxWidth = 100; // we enforce this minimum
		strings = LocaleManager.getInstance().getLocalizer();
		String showLogo;
		try {
		showLogo = strings.getString("showLogo"); //$NON-NLS-1$
		} catch (Exception e) { //TODO log error
		showLogo = "Show logo"; //$NON-NLS-1$
		};
		// Labels are trimmed before measuring, so leading or trailing spaces in a translation do
		// not widen the menu.
		String[] allTexts = { strings.getString("zoomIn").trim(), //$NON-NLS-1$
				strings.getString("zoomOut").trim(), //$NON-NLS-1$
				strings.getString("freezeView").trim(), //$NON-NLS-1$
				strings.getString("heliOnScreen").trim(), //$NON-NLS-1$
				strings.getString("lookAt").trim(), //$NON-NLS-1$
				strings.getString("showPointer").trim(), //$NON-NLS-1$
				strings.getString("showFlightpath").trim(), //$NON-NLS-1$
				strings.getString("menuCamera2").trim(), //$NON-NLS-1$
				strings.getString("menuCamera2Configuration").trim(), //$NON-NLS-1$
				strings.getString("flightPathConfiguration").trim(), //$NON-NLS-1$
				strings.getString("showRing").trim(), //$NON-NLS-1$
				strings.getString("ringConfiguration").trim(), //$NON-NLS-1$
				showLogo};
		
		// Keeps the widest measured label; if none is wider than 100, the floor stays.
		for (short c = 0; c < allTexts.length; c++) {
			float currentWidth = FontManager.getInstance().measureWidth(
					allTexts[c]);
			if (currentWidth > maxWidth) {
				maxWidth = currentWidth;
			}
		}
		// Rounds up, adds 20 percent and truncates: a widest label of 143.4 gives 144 times 1.2,
		// which is 172.8, returned as 172; the floor alone gives 120.
		return (int) (Math.ceil(maxWidth) * 1.2f);
	}
	
	/**
	 * Each zoom label is the localized text plus the bound key name in brackets, so "Zoom in" with
	 * key Q gives "Zoom in [Q]". The main menu shows camera 1's keys and the options menu camera
	 * 2's. This method reads strings, so that field must be set first, as fillMenuItems does.
	 */
	public final void updateZoomLabels() {
		menu.setItemText(0,
				new StringBuilder(String.valueOf(strings.getString("zoomIn"))) //$NON-NLS-1$
						.append(" [")
						.append(ControllerBinder
								.getKeyName(UiScale.zoomInKey))
						.append("]").toString()); //$NON-NLS-1$
		menu.setItemText(1,
				new StringBuilder(String.valueOf(strings.getString("zoomOut"))) //$NON-NLS-1$
						.append(" [")
						.append(ControllerBinder
								.getKeyName(UiScale.zoomOutKey))
						.append("]").toString()); //$NON-NLS-1$
		
		optionsMenu.setItemText(0,
				new StringBuilder(String.valueOf(strings.getString("zoomIn"))) //$NON-NLS-1$
						.append(" [")
						.append(ControllerBinder
								.getKeyName(UiScale.zoomInCam2Key))
						.append("]").toString()); //$NON-NLS-1$
		optionsMenu.setItemText(1,
				new StringBuilder(String.valueOf(strings.getString("zoomOut"))) //$NON-NLS-1$
						.append(" [")
						.append(ControllerBinder
								.getKeyName(UiScale.zoomOutCam2Key))
						.append("]").toString()); //$NON-NLS-1$
	}
	
	/**
	 * Moves a view chooser's mark to selectionIndex: a menuIndex of 2 picks camera 2's chooser,
	 * and any other value picks camera 1's.
	 */
	public final void onSelectionChanged(int menuIndex, int selectionIndex) {
		if (menuIndex == 2) {
			viewSelectSubMenu.select(selectionIndex);
		} else {
			viewSelectMenu.select(selectionIndex);
		}
	}
	
	/**
	 * Each of these setters sets the mark of one main menu switch, at the same index applyToggle
	 * uses for that switch.
	 */
	public final void setShowPointer(boolean active) {
		menu.setItemChecked(10, active);
	}
	
	public final void setShowFlightpath(boolean active) {
		menu.setItemChecked(11, active);
	}
	
	public final void setShowRing(boolean active) {
		menu.setItemChecked(13, active);
	}
	
	/**
	 * HeliViewOptionListener also calls this when options item 7 changes.
	 */
	public final void setMenuCamera2(boolean active) {
		menu.setItemChecked(7, active);
	}
	
	public final void setShowLogo(boolean active) {
		menu.setItemChecked(16, active);
	}
	
}
