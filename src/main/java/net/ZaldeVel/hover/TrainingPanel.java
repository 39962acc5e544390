/*
 * Same button row as StartPanel, labeled for continuing and stopping training; reusing
 * torqueButtonOk and torqueButtonCancel makes continue take the accept path and stop the cancel
 * path.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingPanel extends PanelBuilder {
	TrainingPanel(final TorqueWindowPanel windowPanel) {
		childLayoutHorizontal();
		// add buttons
		control(new ContinueTrainingButton(this, "torqueButtonOk", windowPanel.parent.popup.localizer.getString("continueTraining")));
		panel(new TrainingButtonSpacer(this));
		control(new StopTrainingButton(this, "torqueButtonCancel", windowPanel.parent.popup.localizer.getString("stopTraining")));
	}
}
