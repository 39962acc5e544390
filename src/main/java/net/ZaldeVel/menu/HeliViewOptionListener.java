package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.scene.Cameras;

/**
 * Listener for optionsMenu; acts on camera 2 using the same item indexes as the main menu.
 */
public final class HeliViewOptionListener implements MenuListener {

	private ViewSettingsScreen owner;

	public HeliViewOptionListener(ViewSettingsScreen paramViewSettingsScreen) {
		owner = paramViewSettingsScreen;
	}

	public final void onSelected(int paramInt) {
		if (paramInt == 0) {
			Cameras.get(2).zoomIn(1.0F);
		} else if (paramInt == 1) {
			Cameras.get(2).zoomOut(1.0F);
		}
	}

	private static void applyToggle(int paramInt, boolean paramBoolean) {
		if (paramInt == 3) {
			if (paramBoolean) {
				Cameras.get(2).freeze(2);
			} else {
				Cameras.get(2).unfreeze();
			}
		}
		// Item 7 switches the menu camera on camera 2 controls, not ViewOptions.
		if (paramInt == 7) {
			Cameras.get(2).setMenuCameraEnabled(Boolean.valueOf(paramBoolean));
		}
	}

	public final void onEnabled(int paramInt) {
		applyToggle(paramInt, true);
		if (paramInt == 7) { // the main menu's item switches the same view
			owner.setMenuCamera2(true);
		}
	}

	public final void onDisabled(int paramInt) {
		applyToggle(paramInt, false);
		if (paramInt == 7) {
			owner.setMenuCamera2(false);
		}
	}
}
