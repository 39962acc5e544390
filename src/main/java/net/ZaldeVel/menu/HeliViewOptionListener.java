/*
 * Handles the camera 2 options menu that ViewSettingsScreen builds. Its zoom entries zoom camera 2
 * by one step, and its switches freeze camera 2 or turn its menu camera on. Item numbers follow
 * that menu's layout: 0 and 1 zoom, 3 freeze, and 7 menu camera.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.scene.Cameras;

public final class HeliViewOptionListener implements MenuListener {

	private ViewSettingsScreen owner;

	public HeliViewOptionListener(ViewSettingsScreen owner) {
		this.owner = owner;
	}

	public final void onSelected(int index) {
		if (index == 0) {
			Cameras.get(2).zoomIn(1.0F);
		} else if (index == 1) {
			Cameras.get(2).zoomOut(1.0F);
		}
	}

	private static void applyToggle(int index, boolean enabled) {
		if (index == 3) {
			if (enabled) {
				Cameras.get(2).freeze(2);
			} else {
				Cameras.get(2).unfreeze();
			}
		}
		if (index == 7) {
			Cameras.get(2).setMenuCameraEnabled(Boolean.valueOf(enabled));
		}
	}

	public final void onEnabled(int index) {
		applyToggle(index, true);
		if (index == 7) { // the main menu's item switches the same view
			owner.setMenuCamera2(true);
		}
	}

	public final void onDisabled(int index) {
		applyToggle(index, false);
		if (index == 7) {
			owner.setMenuCamera2(false);
		}
	}
}
