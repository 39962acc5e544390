/*
 * Routes check and uncheck events from the three-item HUD position submenu to the matching scene
 * options, the same way the flight-info listener does.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;

/**
 * Wrapper-/glue-code to enable/disable submenu items in position definitions.
 */
public final class MenuPositionListener implements MenuListener { 


	/**
	 * The screen argument is not kept.
	 */
	protected MenuPositionListener(HudOptionsScreen screen) { }


	@Override
	public void onItemClicked(int index) { }

	@Override
	public void enableOption(int index) {
		applyOption(index, true);
	}

	@Override
	public void disableOption(int index) {
		applyOption(index, false);
	}

	/**
	 * Index 0 is HUD position, 1 afterglow and 2 height, matching the order in which
	 * HudOptionsScreen adds and labels the items. Other indices do nothing. The screen's
	 * checkmarks follow through its option listener callbacks.
	 */
	private static void applyOption(int index, boolean enable) {
		if(index  == 0) {
			if (enable) {
				net.ZaldeVel.scene.MenuHudPositionOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.MenuHudPositionOption.getInstance().disable();
			}
		} else if(index == 1) {
			if (enable) {
				net.ZaldeVel.scene.MenuHudAfterglowOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.MenuHudAfterglowOption.getInstance().disable();
			}
		} else if(index == 2) {
			if (enable) {
				net.ZaldeVel.scene.MenuHudHeightOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.MenuHudHeightOption.getInstance().disable();
			}
		}
	}
}
