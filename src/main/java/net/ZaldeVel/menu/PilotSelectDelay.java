/*
 * Created by PilotSelectScreen after a rebuild that leaves entries. tick counts its calls down
 * from five and returns true on the call that reaches zero, false on the others.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.scene.Timer;

// selects the first menu entry after five ticks
final class PilotSelectDelay extends Timer {

	private MenuItemList menu;

	private int framesLeft;

	public PilotSelectDelay(PilotSelectScreen screen, MenuItemList menu) {
		super(0.1F, true);
		this.menu = menu;
		framesLeft = 5;
	}

	public final boolean tick(long time) {
		// A count below zero never meets the check again, so item 0 is selected at most once.
		framesLeft -= 1;
		if (framesLeft == 0) {
			if (menu.getItemCount() > 0) {
				menu.select(0);
			}
			return true;
		}
		return false;
	}
}
