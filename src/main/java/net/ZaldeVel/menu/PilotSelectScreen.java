/*
 * Fills a menu with the current sky dome's pilot positions and hangs it on the overlay's menu bar,
 * disabling that bar entry when the list is empty. The constructor and refresh both go through
 * rebuildMenu, which replaces the old list. Turning an entry on moves camera 1 to that position.
 */
package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.model.PilotPosition;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;

/**
 * Menu of pilot positions from the current world, placed on the menu bar's own entry after the main
 * menu's nine (slot 9); the constructor's int is ignored.
 */
public final class PilotSelectScreen extends BaseScreen implements MenuListener {

	private HashMap pilotPositions;
	/**
	 * Map keys in menu order, so menu index i belongs to pilotKeys.get(i).
	 */
	private Vector pilotKeys;
	private int barIndex;

	public PilotSelectScreen(UiScale app, GuiHost host, Nifty nifty, Screen screen, int unused) {
		super(app, host, nifty, screen);
		barIndex = 9;
		rebuildMenu();
	}

	public final void fillMenuItems() {
		// the bar's entry shows the list's title in the new language
		if (host.overlay != null && menu.getItemCount() > 0) {
			host.overlay.getMenu().setMenu(barIndex, menu);
		}
	}

	public final void onSelected(int index) {
	}

	/**
	 * menu must already be set here, because the old list is unregistered and disposed before a
	 * new one replaces it.
	 */
	private void rebuildMenu() {
		pilotKeys = new Vector();
		NiftyScreenController.getInstance().unregisterMenu(menu);
		menu.dispose();
		menu = new MenuItemList(nifty, screen, true, this);
		menu.setTitle("pilotPosition"); //$NON-NLS-1$
		if (host.getSkyDome() != null) {
			pilotPositions = host.getSkyDome().getPilotPositions();
			if (pilotPositions != null) {
				// Keys are read in order from -1 up to 19, and the scan stops at the first missing
				// one: with keys -1, 0, 1 and 3, only the first three are added.
				for (short s = -1; (s < 20) && (pilotPositions.containsKey(Short.valueOf(s))); s++) {
					menu.addItem(((PilotPosition)pilotPositions.get(Short.valueOf(s))).label, true, null, true, false);
					pilotKeys.add(Short.valueOf(s));
				}
			}
		}
		menu.addListener(this);
		if (host.overlay != null) {
			if (menu.getItemCount() > 0) {
				host.overlay.getMenu().setMenu(barIndex, menu);
				host.overlay.getMenu().setItemEnabled(barIndex, true);
			} else {
				host.overlay.getMenu().setMenu(barIndex, null);
				host.overlay.getMenu().setItemEnabled(barIndex, false);
			}
			host.overlay.getMenu().arrange();
		}
		// A PilotSelectDelay is started only when there is an entry to pick.
		if (menu.getItemCount() > 0) {
			new PilotSelectDelay(this, menu);
		}
	}

	public final void refresh() {
		rebuildMenu();
	}

	protected final void createMenu() {
		menu = new MenuItemList(nifty, screen, true, this);
		menu.addListener(this);
	}

    @Override
    public void onEnabled(int index) {
        // index is a menu position, turned into its map key through pilotKeys.
        if (host != null) {
            net.ZaldeVel.scene.Cameras.get(1).setPilotPosition(((PilotPosition)pilotPositions.get(pilotKeys.get(index))).position);
        }
    }

    @Override
    public void onDisabled(int index) {
    }

    @Override
	public final int computeMaxWidth() {
		return 240*UiScale.scale;
	}
}
