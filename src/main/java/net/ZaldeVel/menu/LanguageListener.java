/*
 * Turns a language submenu click into a language switch, using the clicked entry's index as the
 * language id; other events are ignored.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;

public final class LanguageListener implements MenuListener {

	private OptionsSubmenu owner;

	protected LanguageListener(OptionsSubmenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public final void itemClicked(int item) {

		OptionsSubmenu.setLanguage(item);
	}

	@Override
	public final void itemChanged(int item) {
	}
	
	@Override
	public final void itemFocused(int item) {
	}
}
