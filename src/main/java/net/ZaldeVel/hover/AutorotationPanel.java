package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content of the failure window: the failure activation section above the continue and stop
 * buttons.
 */
final class AutorotationPanel extends PanelBuilder {
    FailureWindowBuilder window;

    AutorotationPanel(FailureWindowBuilder window) {
        // The window is kept so the labels can walk up to the popup's localizer.
        this.window = window;
        this.width("100%");
        this.height("100%");
        // The panel fills the window and stacks the section, the spacer and the buttons from top
        // to bottom.
        this.childLayoutVertical();
        this.panel(new FailureActivationSection(this));
        this.panel(new FailureSpacer(this));
        this.panel(new AutorotationButtonPanel(this));
    }
}
