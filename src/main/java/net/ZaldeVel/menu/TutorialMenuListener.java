/*
 * Starts the tutorial step or training behind a chosen tutorial menu entry, using the submenu's
 * host for each. Entries 0 to 5 start steps 1 to 6. Entry 7 shows the slip meter option and, for a
 * plane scene, opens the plane tail training page on a new thread. Entry 6 and higher numbers do
 * nothing.
 */
package net.ZaldeVel.menu;

import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.tutorial.Tutorial;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.scene.ShowSlipMeterOption;

/**
 * Maps tutorial menu entries to tutorial steps and the slip meter option; indexes must match the menu
 * built for TutorialSubmenu.
 */
final class TutorialMenuListener implements MenuListener {
	private TutorialSubmenu parent;
	
	TutorialMenuListener(TutorialSubmenu submenu) {
		parent = submenu;
	}
	
	public final void onSelected(int index) {
		if (index == 0) {
			Tutorial.getInstance().start(Tutorial.STEP_1, parent.host);
		}
		if (index == 1) {
			// Step 2 needs a sky whose name starts with Scene3D; for any other sky, the input
			// device is released and a localized message is shown instead.
			if (!parent.host.getSkyDome().getSkyName().startsWith("Scene3D")) { //$NON-NLS-1$
				InputDevice.getInstance().release();
				Dialogs.getInstance().showMessage(net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer().getString("promenadeOnlyWith3DScenes")); //$NON-NLS-1$
			} else {
				Tutorial.getInstance().start(Tutorial.STEP_2, parent.host);
			}
		}
		if (index == 2) {
			Tutorial.getInstance().start(Tutorial.STEP_3, parent.host);
		}
		if (index == 3) {
			Tutorial.getInstance().start(Tutorial.STEP_4, parent.host);
		}
		if (index == 4) {
			Tutorial.getInstance().start(Tutorial.STEP_5, parent.host);
		}
		if (index == 5) {
			Tutorial.getInstance().start(Tutorial.STEP_6, parent.host);
		}
		if (index == 7) {
			ShowSlipMeterOption.show();
			if (parent.host.getSceneLoader().isPlane()) {
				// offer the tail training page for planes
				new PlaneTrainingThread(this).start();
			}
		}
	}
	
	public final void onEnabled(int index) {
	}
	
	public final void onDisabled(int index) {
	}
}
