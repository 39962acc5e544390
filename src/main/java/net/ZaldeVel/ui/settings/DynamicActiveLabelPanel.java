/*
 * Builds the left half of the active row, with scaled padding on both sides, holding the localized
 * label.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class DynamicActiveLabelPanel extends PanelBuilder {
    DynamicActiveRow row;
    DynamicActiveLabelPanel (
            final DynamicActiveRow row
        ) {
        // Assigned before the label is built because the label's constructor reads this field.
        this.row = row;

        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * UiScale.scale + "px");
        this.paddingRight(10 * UiScale.scale + "px");

        this.text(new DynamicActiveLabel(this));
    }
}
