/*
 * Builds the record and playback menu and ties which entries are usable to the application state.
 * The constructor registers for state changes and applies the current state at once. Clicks load
 * or save a flight, toggle recording or playback, or show the playback controls.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.buttonassign.SaveCurveDialog;
import net.ZaldeVel.buttonassign.CurveType;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.playback.PlaybackControl;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateListener;
import net.ZaldeVel.state.StateManager;

public final class RecordPlaySubmenu extends BaseScreen implements MenuListener, StateListener {

	public RecordPlaySubmenu(UiScale uiScale, GuiHost guiHost, final Nifty nifty, final Screen screen) {
		super(uiScale, guiHost, nifty, screen);
		StateManager.getInstance().addListener(this);
		// Without this call, the entries would keep their initial enabled flags until the first
		// state change.
		stateChanged(StateManager.getInstance().getState());
	}

	@Override
	public final void fillMenuItems() {
		
		this.localizer = LocaleManager.getInstance().getLocalizer();
		// Indices 2 and 5 are separators, so labels go to 0, 1, 3, 4 and 6.
		this.menu.setItemText(0, this.localizer.getString("loadFlight"));
        this.menu.setItemText(1, this.localizer.getString("saveFlight"));
		this.menu.setItemText(3, this.localizer.getString("recordStop"));
        this.menu.setItemText(4, this.localizer.getString("playStop"));
        this.menu.setItemText(6, this.localizer.getString("playControl"));
	}

	@Override
	protected final void createMenu() {
		
		this.menu = new MenuItemList(this.nifty, this.screen, false, this);
	    this.menu.addItem("", true, null); // loadFlight
	    this.menu.addItem("", true, null); // SaveFlight
	    this.menu.addItem("-----------------", false, null); // -----
        this.menu.addItem("", true, null); // recordStop
        this.menu.addItem("", true, null); // playStop
        this.menu.addItem("-----------------", false, null); // -----
        this.menu.addItem("", true, null); // playControl
	    this.menu.addListener(this);
	    
	}

	@Override
	public final void itemClicked(int item) {
		
		if (item == 0) {

			// Loading a flight is handed to the main menu, unlike saving, which pauses the engine
			// itself before opening the save dialog.
			MainMenu.getInstance().loadFlight();
			return;
		}

		if (item == 6) {
			
			PlaybackControl.getInstance().showControls();
			return;
		}

		if (item == 4) {

			// The same entry starts and stops playback through the toggle; recording at index 3
			// works the same way.
			GuiHost.togglePlayback(false, false);
			return;
		}
		
		if (item == 3) {

			GuiHost.toggleRecording();
			return;
		}

		if (item == 1) {

			// Saving pauses the engine first, then opens the save dialog for a curve of the
			// flight-part type, using the current options.
			Engine.getInstance().pauseForDialog();

		    new SaveCurveDialog(this.guiHost, CurveType.FLIGHT_PART, this.options);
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
	public final void stateChanged(AppState state) {
		
		// During video, all five entries are usable.
		if (state == AppState.VIDEO) {

			this.menu.setItemEnabled(0, true);
	        this.menu.setItemEnabled(1, true);
	        this.menu.setItemEnabled(6, true);
	        this.menu.setItemEnabled(4, true);
			this.menu.setItemEnabled(3, true);
			return;
		}

		// Online, every entry is disabled, so none can be clicked from this menu during a session.
		if (state == AppState.ONLINE_CLIENT || state == AppState.ONLINE_SERVER) {

			this.menu.setItemEnabled(0, false);
	        this.menu.setItemEnabled(1, false);
	        this.menu.setItemEnabled(4, false);
	        this.menu.setItemEnabled(6, false);
			this.menu.setItemEnabled(3, false);
			return;
		}

		// In any other state only loading and recording are usable; saving, playback and the
		// controls stay off until the state is VIDEO.
		this.menu.setItemEnabled(0, true);
        this.menu.setItemEnabled(1, false);
        this.menu.setItemEnabled(4, false);
        this.menu.setItemEnabled(6, false);
		this.menu.setItemEnabled(3, true);
	}

	@Override
	public final int computeMaxWidth() {
		
		// Same width rule as the other submenus: the widest of these five labels, at least 100, is
		// rounded up and multiplied by 1.2, so five labels all under 100 give 120.
		this.localizer = LocaleManager.getInstance().getLocalizer();
        String[] texts = new String[] { this.localizer.getString("loadFlight"), this.localizer.getString("saveFlight"), this.localizer.getString("recordStop"), this.localizer.getString("playStop"), this.localizer.getString("playControl") };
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
