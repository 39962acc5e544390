/*
 * Sets one camera's view mode from a chooser: turning on entry n passes n straight to setViewMode
 * of the camera numbered by index.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;

public final class ViewSelectListener implements MenuListener {
	private int index;
	private ViewSettingsScreen owner;

	public ViewSelectListener(ViewSettingsScreen owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public final void onSelected(int paramInt) {
	}

	public final void onEnabled(int paramInt) {
		net.ZaldeVel.scene.Cameras.get(index).setViewMode(paramInt);
	}

	public final void onDisabled(int paramInt) {
	}

}
