/*
 * Menu listener that sets what one camera target follows: turning on item 0 follows the own heli,
 * and item 1 the video heli.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuListener;

public final class HeliSelectListener implements MenuListener {
	private int index;
	private ViewSettingsScreen owner;

	public HeliSelectListener(ViewSettingsScreen owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public final void onSelected(int paramInt) {
	}

	public final void onEnabled(int paramInt) {
		// Any other item number is ignored.
		if (paramInt == 0) {
			net.ZaldeVel.control.CameraTarget.get(index).followOwnHeli();
		} else if (paramInt == 1) {
			net.ZaldeVel.control.CameraTarget.get(index).followVideoHeli();
		}
	}

	public final void onDisabled(int paramInt) {
	}

}
