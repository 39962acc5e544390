/*
 * Lays out a horizontal row: start-training button, spacer, close button, whose ids torqueButtonOk
 * and torqueButtonCancel are the ones TorquePopup subscribes its button listener to.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartPanel extends PanelBuilder {
	StartPanel(final TorqueWindowPanel windowPanel) {
		childLayoutHorizontal();
		// add buttons
		control(new StartTrainingButton(this, "torqueButtonOk", windowPanel.parent.popup.localizer.getString("startTraining")));
		panel(new StartButtonSpacer(this));
		control(new CloseButton(this, "torqueButtonCancel", windowPanel.parent.popup.localizer.getString("close")));
	}
}
