package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class FailureRow extends PanelBuilder {
    FailureActivationSection section;

    FailureRow(FailureActivationSection section, int index) {
        // The section is kept so the label can walk up to the popup's localizer.
        this.section = section;
        this.childLayoutHorizontal();
        this.height(22 * UiScale.scale + "px");
        this.paddingLeft(10 * UiScale.scale + "px");
        // The label gets the failure index, and the box id ends in that same index, e.g.
        // checkBoxFailure2.
        this.text(new IndexedValueLabel(this, index));
        this.panel(new FlightPathRowGap(this));
        this.panel(new OptionCheckBoxPanel(this, "checkBoxFailure" + index));
    }
}
