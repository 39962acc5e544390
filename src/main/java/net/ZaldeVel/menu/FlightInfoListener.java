/*
 * Turns check and uncheck events from the five-item flight-info submenu of the HUD options screen
 * into enable or disable calls on scene-wide options. enableOption and disableOption both pass
 * through applyOption with a flag.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;

/**
 * Helper class to handle events on second-level submenu items of flight infos.
 */
public final class FlightInfoListener implements MenuListener {


	protected FlightInfoListener(HudOptionsScreen screen) { }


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
	 * Indices follow the order in which HudOptionsScreen adds and labels the items: 0 rpm, 1
	 * pitch, 2 altimeter, 3 speed meter and 4 flight mode. Any other index is ignored.
	 */
	private static void applyOption(int index, boolean enable) {

		if(index  == 0) {
			if (enable) {
				net.ZaldeVel.scene.ShowRpmOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.ShowRpmOption.getInstance().disable();
			}
		} else if(index == 1) {
			// Pitch goes through ShakeController's static start and stop requests rather than an
			// option singleton. Its checkmark comes back through HudOptionsScreen.setActive.
			if (enable) {
				net.ZaldeVel.scene.ShakeController.requestStart();
			} else {
				net.ZaldeVel.scene.ShakeController.requestStop();
			}
		} else if(index == 2) {
			if (enable) {
				net.ZaldeVel.scene.ShowFlightAltimeterOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.ShowFlightAltimeterOption.getInstance().disable();
			}
		} else if(index == 3) {
			if (enable) {
				net.ZaldeVel.scene.ShowFlightSpeedmeterOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.ShowFlightSpeedmeterOption.getInstance().disable();
			}
		} else if(index == 4) {
			if (enable) {
				net.ZaldeVel.scene.ShowFlightModeOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.ShowFlightModeOption.getInstance().disable();
			}
		}
	}
}
