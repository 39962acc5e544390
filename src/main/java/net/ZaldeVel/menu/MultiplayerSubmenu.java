/*
 * Builds the multiplayer menu and keeps its entries in step with the application state. The
 * constructor registers with the state manager and applies the current state at once. After that,
 * each state change toggles which entries are enabled, while fillMenuItems sets localized labels
 * by fixed index. Clicks open the server or join dialogs, disconnect, or call the network manager
 * for info, chat, reload and scene sending.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.buttonassign.JoinSessionDialog;
import net.ZaldeVel.load.StartServerDialog;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.network.NetworkManager;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateListener;
import net.ZaldeVel.state.StateManager;

public final class MultiplayerSubmenu extends BaseScreen implements MenuListener, StateListener {

	public MultiplayerSubmenu(UiScale uiScale, GuiHost guiHost, Nifty nifty, Screen screen) {
		super(uiScale, guiHost, nifty, screen);
		StateManager.getInstance().addListener(this);
		// Applies the state that is already active, so entries are enabled correctly before the
		// first change event arrives.
		stateChanged(StateManager.getInstance().getState());
	}
	
	@Override
	public final void fillMenuItems() {

		// The localizer is fetched again on each fill, so labels follow the current language;
		// stateChanged and itemClicked also read this field.
		this.localizer = LocaleManager.getInstance().getLocalizer();
		this.menu.setItemText(0, this.localizer.getString("startServer"));
		this.menu.setItemText(1, this.localizer.getString("joinSession"));
        this.menu.setItemText(3, this.localizer.getString("showInfo"));
        this.menu.setItemText(4, this.localizer.getString("showChat"));
        this.menu.setItemText(6, this.localizer.getString("reloadRemote"));
        
        // Entry 8 is labeled by role: a server gets the stop-server text, and anything else gets
        // the disconnect text.
        if (NetworkManager.getInstance().isServer()) {
        	
        	this.menu.setItemText(8, this.localizer.getString("stopServer"));
        	
        } else {

    		this.menu.setItemText(8, this.localizer.getString("disconnect"));
        }
        
        this.menu.setItemText(10, this.localizer.getString("sendSceneDescription"));

	}

	@Override
	protected final void createMenu() {
		
        // Indices 2, 5, 7 and 9 are separators and are added disabled; inserting an item here
        // shifts every hard-coded index in fillMenuItems, stateChanged and itemClicked.
        this.menu = new MenuItemList(this.nifty, this.screen, false, this);
        this.menu.addItem("", true, null); // start server
        this.menu.addItem("", true, null); // join server
        this.menu.addItem("-----------------", false, null); // -----
        this.menu.addItem("", true, null);  //show info
        this.menu.addItem("", true, null); //show chat
        this.menu.addItem("-----------------", false, null); // -----
        this.menu.addItem("", true, null);  //reload remote
        this.menu.addItem("-----------------", false, null); // -----
        this.menu.addItem("", true, null);  //stop server / disconnect
        this.menu.addItem("-----------------", false, null); // -----
        this.menu.addItem("",true,null); //send scene description
        this.menu.addListener(this);
	}

	@Override
	public final void stateChanged(AppState state) {
		
		// Both online states disable starting and joining and enable the session entries; only the
		// server may send the scene description, so entry 10 follows the server flag.
		if (state == AppState.ONLINE_CLIENT || state == AppState.ONLINE_SERVER) {
			
			boolean server = (state == AppState.ONLINE_SERVER);
			this.menu.setItemEnabled(0, false);
			this.menu.setItemEnabled(1, false);
			// The label is refreshed here as well because the role is only known once the session
			// is up.
			if (NetworkManager.getInstance().isServer()) {
				
	        	this.menu.setItemText(8, this.localizer.getString("stopServer"));
	        	
	        } else {

	    		this.menu.setItemText(8, this.localizer.getString("disconnect"));
	        }
			this.menu.setItemEnabled(3, true);
			this.menu.setItemEnabled(4, true);
			this.menu.setItemEnabled(6, true);
			this.menu.setItemEnabled(8, true);
			this.menu.setItemEnabled(10, server);
			return;
		}

		// Any other state is treated as offline: only start and join stay usable, and every
		// session entry is disabled.
		this.menu.setItemEnabled(0, true);
		this.menu.setItemEnabled(1, true);
		this.menu.setItemEnabled(3, false);
		this.menu.setItemEnabled(4, false);
		this.menu.setItemEnabled(6, false);
		this.menu.setItemEnabled(8, false);
		this.menu.setItemEnabled(10, false);
	}

	@Override
	public final void itemClicked(int item) {
		
		// Starting a server is refused with a warning while a connection exists; otherwise the
		// engine is paused before the dialog opens.
		if (item == 0) {
			
			if (NetworkManager.getInstance().isConnected()) {
				
				Dialogs.getInstance().showWarning(this.localizer.getString("clientAlreadyConnected"));
				return;
			}

			Engine.getInstance().pauseForDialog();

			new StartServerDialog(this.guiHost);

			return;
		}

		if (item == 1) {

			// As for item 0, joining while already connected is refused before anything is paused.
			if (NetworkManager.getInstance().isConnected()) {
				
				Dialogs.getInstance().showWarning(this.localizer.getString("clientAlreadyConnected"));
				return;
			}

			Engine.getInstance().pauseForDialog();

			new JoinSessionDialog(this.guiHost);

			return;
		}

		// Entry 8 serves both stop and disconnect, because disconnect is called whatever the role;
		// when not connected, the click does nothing.
		if (item == 8) {
			
			if (NetworkManager.getInstance().isConnected()) {

				NetworkManager.getInstance().disconnect("MP22");
				return;
			}
			
			return;
		}
		
		// The remaining session entries delegate straight to the network manager with no
		// connection check of their own; stateChanged enables them only while online.
		if (item == 3) {

			NetworkManager.getInstance().showInfo();
			return;
		}

		if (item == 4) {

			NetworkManager.getInstance().showChat();
			return;
		}
		
		if (item == 6) {

			NetworkManager.getInstance().reloadRemote();
			return;
		}

		if (item == 10) {

			NetworkManager.getInstance().sendSceneDescription();
			return;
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

		// Width is the widest measured label, at least 100, rounded up, enlarged by a fifth and
		// truncated; for a widest label of 143.4, ceil gives 144, times 1.2 is 172.8, so the
		// result is 172.
		this.localizer = LocaleManager.getInstance().getLocalizer();
        // Both entry-8 labels are measured, so the width fits whichever role is active.
        String[] texts = new String[] {this.localizer.getString("startServer"), this.localizer.getString("joinSession"), this.localizer.getString("showInfo"), this.localizer.getString("showChat"), this.localizer.getString("reloadRemote"), this.localizer.getString("stopServer"), this.localizer.getString("disconnect"), this.localizer.getString("sendSceneDescription")};
        float width = 100f;

        for (int i=0; i < texts.length; i++) {
        
            float text_width;
            if ((text_width = FontManager.getInstance().measureWidth(texts[i])) > width)
            {
                width = text_width;
            }
        }
        
        return (int) (Math.ceil(width) * 1.2f);
    }
}
