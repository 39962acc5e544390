/*
 * Shows the options of one entry of a profile or channel list and reports the chosen option.
 * setValueListener must run before addItems, because the stored index picks which entry's options
 * are listed and is also sent back with each change.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.radio.ChannelList;
import net.ZaldeVel.radio.Profile;

public final class ValueSubmenu extends BaseScreen implements MenuListener {

	/**
	 * Index of the entry whose options are listed; it is 0 until setValueListener sets it.
	 */
	private int valueIndex;
	private ValueListener valueListener;

	public ValueSubmenu(UiScale uiScale,GuiHost guiHost, Nifty nifty, Screen screen) {
		super(uiScale, guiHost, nifty, screen);
	}

	@Override
	public final void itemClicked(int item) {
	}

	@Override
	public final void itemChanged(int item) {

		// Changes are reported only once a listener is set; the option index is passed along with
		// the stored entry index.
		if (this.valueListener != null) {
			
			this.valueListener.onValueChanged(this.valueIndex, item);
		}
	}
	
	@Override
	public final void itemFocused(int item) {
	}
	
	@Override
	public final void fillMenuItems() {
	}

	@Override
	protected final void createMenu() {
		
		this.menu = new MenuItemList(this.nifty, this.screen, true, this);
	    this.menu.addListener(this);
	}

	public final void setValueListener(ValueListener listener, int index) {
		
    	this.valueListener = listener;
    	this.valueIndex = index;
	}

	public final void addItems(Profile profile) {

		if (profile == null) {
			
			return;
		}

		for (int i = 0; i < profile.getOptionCount(profile.getEntry(this.valueIndex)); i++) {
			
			this.menu.addItem(profile.getOptionName(profile.getEntry(this.valueIndex), i), true, null); // profile choice
		}
	}

	public final void addItems(ChannelList channels) {

		if (channels == null) {

			return;    
	    }

	    for (int i = 0; i < channels.getOptionCount(channels.getEntry(this.valueIndex)); i++) {
	
	    	this.menu.addItem(channels.getOptionName(channels.getEntry(this.valueIndex), i), true, null); // channel choice
	    }
	}

	@Override
	public final int computeMaxWidth() {
		
	    // Fixed width that does not depend on the labels, for example 300 at a scale of 2.
	    return 150 * UiScale.scale;
	}
}
