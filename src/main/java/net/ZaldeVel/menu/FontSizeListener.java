/*
 * Forwards a font-size submenu click to the owning options menu, using the clicked entry's index
 * as the size index; other events are ignored.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;

public final class FontSizeListener implements MenuListener {

	private OptionsSubmenu owner;

	protected FontSizeListener(OptionsSubmenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public final void itemClicked(int item) {

		this.owner.setFontSize(item);
	}

	@Override
	public final void itemChanged(int item) {
	}
	
	@Override
	public final void itemFocused(int item) {
	}
}
