package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.settings.FailureSettings;

/**
 * Failure activation section: its header bar, the active row, then a row for each failure.
 */
final class FailureActivationSection extends PanelBuilder {
    AutorotationPanel panel;

    FailureActivationSection(AutorotationPanel panel) {
        this.panel = panel;
        this.childLayoutVertical();
        this.panel(new FailureActivationBar(this));
        this.panel(new FailureActiveRow(this));
        // Rows use indexes 0 to count minus one; FailurePopup and FailureButtonListener look up
        // checkBoxFailure plus the same index, so the counts must agree.
        for (int i = 0; i < FailureSettings.getInstance().getFailureCount(); i++) {
            this.panel(new FailureRow(this, i));
        }
    }
}
