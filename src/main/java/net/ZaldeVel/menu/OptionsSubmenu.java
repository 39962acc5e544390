/*
 * Builds the options menu with two nested submenus, one listing languages and one listing font
 * sizes, each served by its own listener that calls back into this class. Entries from the
 * language entry onward are addressed as offset plus a fixed distance, so fillMenuItems and
 * itemClicked must agree with the order in createMenu. Clicks open web pages, download dialogs, or
 * the news, activation or about dialogs; language and font changes go through setLanguage and
 * setFontSize.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.buttonassign.DownloadDialog;
import net.ZaldeVel.buttonassign.AboutPopup;
import net.ZaldeVel.load.NewsDialog;
import net.ZaldeVel.load.ActivationDialog;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;

import utils.BrowserLaunch;

public final class OptionsSubmenu extends BaseScreen implements MenuListener {
	
	private MenuItemList languageMenu;
	private MenuItemList fontSizeMenu;
	/**
	 * Index of the language entry in the main menu; the entries after it are reached as offset
	 * plus a distance, for example the user manual at offset + 3, which is index 5.
	 */
	private static int offset = 2;
	private LanguageListener languageListener;
	private FontSizeListener fontSizeListener;
	
	public OptionsSubmenu(UiScale uiScale, GuiHost guiHost, final Nifty nifty, final Screen screen) {
		super(uiScale, guiHost, nifty, screen);
	}

	@Override
	public final void fillMenuItems() {

		// Labels are set by index against the layout built in createMenu; indices 1, 4, 6, 10, 16,
		// 18 and 20 are separators and get no text.
		this.localizer = LocaleManager.getInstance().getLocalizer();
		this.menu.setItemText(0, this.localizer.getString("orderMenu"));
		this.menu.setItemText(OptionsSubmenu.offset, this.localizer.getString("language"));
		this.menu.setItemText(OptionsSubmenu.offset + 1, this.localizer.getString("fontSize"));
		this.menu.setItemText(OptionsSubmenu.offset + 3, this.localizer.getString("userManual"));
		// These three link entries get fixed text that is not localized.
		this.menu.setItemText(OptionsSubmenu.offset + 5, "HELI-X Homepage");
		this.menu.setItemText(OptionsSubmenu.offset + 6, "HELI-X Forum");
		this.menu.setItemText(OptionsSubmenu.offset + 7, "HELI-X on Facebook");
		this.menu.setItemText(OptionsSubmenu.offset + 9, this.localizer.getString("lookForNewHelicopters"));
		this.menu.setItemText(OptionsSubmenu.offset + 10, this.localizer.getString("lookForNewAirports"));
		this.menu.setItemText(OptionsSubmenu.offset + 11, this.localizer.getString("lookForNewScenes"));
		this.menu.setItemText(OptionsSubmenu.offset + 12, this.localizer.getString("lookForNewUtils"));
		this.menu.setItemText(OptionsSubmenu.offset + 13, this.localizer.getString("lookForNewFlights"));
		this.menu.setItemText(OptionsSubmenu.offset + 15, this.localizer.getString("activateFullVersion"));
		this.menu.setItemText(OptionsSubmenu.offset + 17, this.localizer.getString("news"));
		this.menu.setItemText(OptionsSubmenu.offset + 19, this.localizer.getString("about"));
		 
		// Entry i shows getLanguageName(i), and a click on it passes the same i to setLanguage, so
		// name and id stay aligned.
		for (int i = 0; i < LocaleManager.getInstance().getLanguageCount(); i++) {
			
			this.languageMenu.setItemText(i, LocaleManager.getInstance().getLanguageName(i));
		}
        
        // Indices 11 to 15 are the five download entries, offset + 9 to offset + 13, so all of
        // them are shown disabled after each fill.
        this.menu.setItemEnabled(11, false);
        this.menu.setItemEnabled(12, false);
        this.menu.setItemEnabled(13, false);        
        this.menu.setItemEnabled(14, false);
        this.menu.setItemEnabled(15, false);
	} 

	@Override
	protected final void createMenu() {
		
		// Both submenus are built before the main menu, because the language and font-size entries
		// take them as their child lists.
		this.languageMenu = new MenuItemList(this.nifty, this.screen, false, this);
		// One language entry per known language; fillMenuItems fills the names, so both loops must
		// use the same count.
		for (int i = 0; i < LocaleManager.getInstance().getLanguageCount(); i++) {
			
			this.languageMenu.addItem("", true, null); //language
		}

		this.fontSizeMenu = new MenuItemList(this.nifty, this.screen, false, this);
		// Each font-size entry's position, 0 to 3, is the index handed to setFontSize, so
		// reordering these entries changes which size is stored.
		this.fontSizeMenu.addItem("16", true, null);
		this.fontSizeMenu.addItem("18", true, null);
		this.fontSizeMenu.addItem("32 (4k)", true, null);
		this.fontSizeMenu.addItem("36 (4k)", true, null);

		// Submenu clicks are routed through these listeners to setLanguage and setFontSize.
		this.languageListener = new LanguageListener(this);
		this.languageMenu.addListener(this.languageListener);
		this.fontSizeListener = new FontSizeListener(this);
		this.fontSizeMenu.addListener(this.fontSizeListener);

	    this.menu = new MenuItemList(this.nifty, this.screen, false, this);
	    this.menu.addItem("", true, null); // order
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true,this.languageMenu); //language
	    this.menu.addItem("", true,this.fontSizeMenu); //font size
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // user manual
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // homepage
	    this.menu.addItem("", true, null); // forum
	    this.menu.addItem("", true, null); // facebook
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // new helicopters
	    this.menu.addItem("", true, null); // new airports
	    this.menu.addItem("", true, null); // new scenes
	    this.menu.addItem("", true, null); // new utils
	    this.menu.addItem("", true, null); // new flights
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // activate full version
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); //news
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true,null); //info/about
	    
	    this.menu.addListener(this);
	}

	/**
	 * Static, and called by the language listener with the clicked entry's index as the language
	 * id.
	 */
	protected static void setLanguage(int id) {
		
		LocaleManager.getInstance().setLanguage(id);
	}

	/**
	 * Stores the chosen size index and tells the user a restart is needed, since nothing here
	 * applies the new size to the open menus; it reads the localizer set by fillMenuItems.
	 */
	protected final void setFontSize(int id) {

		FontManager.getInstance().setLastSizeIndex(id);

		Dialogs.getInstance().showInfo(this.localizer.getString("restartRequired"));
	}

	@Override
	public final void itemClicked(int item) {

		// Entries are matched by their distance from offset: 5, 6 and 7 are the three link entries
		// at indices 7 to 9, and each opens a fixed web page in the browser.
		if (item - OptionsSubmenu.offset == 5) {

			 BrowserLaunch.openURL("https://www.sim-site.example");
			 return;
		}

		if (item - OptionsSubmenu.offset == 6) {

			 BrowserLaunch.openURL("https://forum.sim-site.example");
			 return;
		}

		if (item - OptionsSubmenu.offset == 7) {

			 BrowserLaunch.openURL("https://www.facebook.com/simsite");
			 return;
		}

		// Index 0 is the order entry; it opens a registration page whose path depends on whether
		// the current locale is German.
		if (item == 0 && OptionsSubmenu.offset == 2) {
			
			String url = "https://www.sim-site.example/cms/";

			if (LocaleManager.getInstance().isGerman()) {
				
				url = url + "de/registrieren/";
			} else {

				url = url + "register/";
			} 

			 BrowserLaunch.openURL(url);
			 return;
		}
		
		// The user manual entry uses the same locale test to open either a German or an English
		// document.
		if (item - OptionsSubmenu.offset == 3) {
			
			String url = "https://help.sim-site.example/";

			if (LocaleManager.getInstance().isGerman()) {
				
				url = url + "BedienungsanleitungV9.pdf";
			} else {

				url = url + "UsersManualV9.pdf";
			} 

			BrowserLaunch.openURL(url);

			return;
		}

		// Download entries 11 to 15 all pause the engine first, then open a download dialog with a
		// distinct number and the matching content directory from the options.
		if (item - OptionsSubmenu.offset == 9) {
			
			Engine.getInstance().pauseForDialog();

			new DownloadDialog(null, this.guiHost, 0, this.options.getHelicopterDir(), true, true);

			return;
		}

		if (item - OptionsSubmenu.offset == 10) {

			Engine.getInstance().pauseForDialog();

			new DownloadDialog(null, this.guiHost, 1, this.options.getAirportDir(), true, true);

			return;
		}

		if (item - OptionsSubmenu.offset == 11) {

			Engine.getInstance().pauseForDialog();

			new DownloadDialog(null, this.guiHost, 2, this.options.getSceneDir(), true, true);

			return;
		}

		if (item - OptionsSubmenu.offset == 12) {

			Engine.getInstance().pauseForDialog();

			new DownloadDialog(null, this.guiHost, 3, this.options.getUtilityDir(), true, true);

			return;
		}

		if (item - OptionsSubmenu.offset == 13) {

			Engine.getInstance().pauseForDialog();

			new DownloadDialog(null, this.guiHost, 4, this.options.getFlightDir(), true, true);

			return;
		}
		
		// Index 21 is the about entry; index 19, offset + 17, opens the news dialog.
		if (item - OptionsSubmenu.offset == 19) {

			this.showAbout();
			return;
		}
		
		if (item - OptionsSubmenu.offset == 17) {
			
			Engine.getInstance().pauseForDialog();
			new NewsDialog(this.guiHost, 2);
			return;
	    }

		// Index 17, offset + 15, handles the activate-full-version entry.
		if (item - OptionsSubmenu.offset == 15) {
			
	        UpdateChecker manager = UpdateChecker.getInstance();
	        manager.updateAvailable = true;

	        UpdateChecker manager3 = UpdateChecker.getInstance();
	        if (manager3.updateAvailable) {
	            Engine.getInstance().pauseForDialog();
	            new ActivationDialog(this.guiHost, "");
	        } else {
	        	UpdateChecker.getInstance();
	        	UpdateChecker.getInstance();

	        	Dialogs.getInstance().showInfo("This version is up to date");
	        }

			
	    return;
		}
	}

	@Override
	public final void itemChanged(int item) {
	}

	@Override
	public final void itemFocused(int item) {
	}

	/**
	 * Pauses the engine before opening the about popup, as the other dialog entries do; it is
	 * public, so it can be called from outside this menu.
	 */
	public final void showAbout() {

		Engine.getInstance().pauseForDialog();
        new AboutPopup(this.guiHost);
	}

	@Override
	public final int computeMaxWidth() {

		// Measures the main-menu labels and the language-name keys, then applies the same widening
		// as the other submenus: at least 100, rounded up, times 1.2, truncated; a widest label of
		// 210.2 gives 211 and then 253.
		this.localizer = LocaleManager.getInstance().getLocalizer();
        String[] texts = new String[] {
        		this.localizer.getString("orderMenu"), 

        		this.localizer.getString("userManual"), 
        		this.localizer.getString("lookForNewHelicopters"), 
        		this.localizer.getString("lookForNewAirports"), 
        		this.localizer.getString("lookForNewScenes"), 
        		this.localizer.getString("lookForNewUtils"), 
        		this.localizer.getString("lookForNewFlights"), 
        		this.localizer.getString("activateFullVersion"), 
        		this.localizer.getString("about"), 
        		this.localizer.getString("news"), 

        		this.localizer.getString("language"), 
        		this.localizer.getString("fontSize"), 

        		this.localizer.getString("english"), 
        		this.localizer.getString("german"), 
        		this.localizer.getString("french"), 
        		this.localizer.getString("norwegian"), 
        		this.localizer.getString("czech"), 
        		this.localizer.getString("polish"), 
        		this.localizer.getString("italian"), 
        		this.localizer.getString("japanese"), 
        		this.localizer.getString("russian"), 
        		this.localizer.getString("spanish")
        };
        
		
        // menu slightly wider
        float width = 100f;

        for (int i=0; i < texts.length; i++) {
        
            float text_width;
            if ((text_width = FontManager.getInstance().measureWidth(texts[i])) > width)
                width = text_width;
        }
        
        return (int) (Math.ceil(width) * 1.2f);
    }
}
