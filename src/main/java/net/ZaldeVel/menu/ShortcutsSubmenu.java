/*
 * Builds a menu of quick simulation actions: pausing and resuming, resetting or removing the
 * helicopter, utilities or scene, storing positions and toggling fullscreen. It does not follow
 * the application state; each click calls straight into the engine, the GUI host, the main menu or
 * the tutorial.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.tutorial.Tutorial;
import net.ZaldeVel.locale.LocaleManager;

public final class ShortcutsSubmenu extends BaseScreen implements MenuListener {

    public ShortcutsSubmenu(UiScale uiScale, GuiHost guiHost, final Nifty nifty, final Screen screen) {
    	
        super(uiScale, guiHost, nifty, screen);
    }

	@Override
	public final void fillMenuItems() {

		// Separators sit at indices 2, 7 and 10, so the labelled entries are 0, 1, 3 to 6, 8, 9
		// and 11.
		this.localizer = LocaleManager.getInstance().getLocalizer();
		this.menu.setItemText(0, this.localizer.getString("pause"));
		this.menu.setItemText(1, this.localizer.getString("resume"));
		this.menu.setItemText(3, this.localizer.getString("resetHelicopter"));
		this.menu.setItemText(4, this.localizer.getString("removeHelicopter"));
		this.menu.setItemText(5, this.localizer.getString("removeUtilities"));
		this.menu.setItemText(6, this.localizer.getString("resetScene"));
		this.menu.setItemText(8, this.localizer.getString("storePosMenu"));
		this.menu.setItemText(9, this.localizer.getString("setFavoriteStartPosition"));
		this.menu.setItemText(11, this.localizer.getString("toggleFullscreen"));
	} 

	@Override
	protected final void createMenu() {
        
	    this.menu = new MenuItemList(this.nifty, this.screen, false, this);
	    this.menu.addItem("", true, null); // pause
	    this.menu.addItem("", true, null); // resume
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // Reset Helicopter
	    this.menu.addItem("", true, null); // Remove Helicopter
	    this.menu.addItem("", true, null); // Remove Utilities
	    this.menu.addItem("", true, null); // Reset Scene

	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // Store position
	    this.menu.addItem("", true, null); //set favorite position
	    this.menu.addItem("-----------------", false, null); // -----
	    this.menu.addItem("", true, null); // Toggle Fullscreen
	    this.menu.addListener(this);
	}

	@Override
	public final void itemClicked(int item) {
	
		if (item == 0) {

			// The engine is paused plainly, unlike the dialog pause used elsewhere, which also lets go
			// of the held keys.
			Engine.getInstance().pause();
			return;
		}

		if (item == 1) {

			Engine.getInstance().resume();
			return;
		}
		
		if (item == 3) {
			
			// The helicopter reset goes to the engine, while the scene reset at index 6 goes
			// through the main menu.
			Engine.getInstance().reset();
			return;
		}

		// Branches are not in index order, but each one returns, so at most one action runs per
		// click.
		if (item == 6) {
	    
	    	MainMenu.getInstance().resetScene();
	    	return;
	    }

		if (item == 4) {

			// The tutorial is stopped before the helicopter is removed, and likewise before
			// utilities are removed below.
			Tutorial.getInstance().stop();

	    	this.guiHost.removeHelicopter();
	    	return;
	    }

		if (item == 5) {

			Tutorial.getInstance().stop();

	    	this.guiHost.removeUtilities();
	    	return;
	    }

		if (item == 8) {

			// The start is set from the model's own current position and heading, both read before
			// setStart runs.
			this.guiHost.moveModel.setStart(this.guiHost.moveModel.getPosition(), this.guiHost.moveModel.getHeading());
	    	return;
	    }

		if (item == 9) {

			// Storing the favorite is left to the GUI host.
			this.guiHost.saveFavorite();
	    	return;
	    }

		if (item == 11) {

	    	// The last entry needs no return, since nothing follows it.
	    	MainMenu.getInstance().toggleFullscreen();
	    }
	}

	@Override
	public final void itemChanged(int item) {
	}
	
	@Override
	public final void itemFocused(int item) {
	}

	 @Override
	 public final int computeMaxWidth() {
        
		 // Width uses the common rule: widest label, at least 100, rounded up, times 1.2,
		 // truncated; a widest label of 99.5 stays at 100 and gives 120.
		 this.localizer = LocaleManager.getInstance().getLocalizer();
	     String[] texts = new String[] { this.localizer.getString("pause"), this.localizer.getString("resume"), this.localizer.getString("resetHelicopter"), this.localizer.getString("removeHelicopter"), this.localizer.getString("removeUtilities"), this.localizer.getString("resetScene"), this.localizer.getString("storePosMenu"), this.localizer.getString("setFavoriteStartPosition"), this.localizer.getString("toggleFullscreen") };
         float width = 100f;

         for (int i=0; i < texts.length; i++) {
        
             float text_width;
             if ((text_width = FontManager.getInstance().measureWidth(texts[i])) > width) {
            
                 width = text_width;
             }
         }
        
         return (int) (Math.ceil(width) * 1.2f);
    }
}
