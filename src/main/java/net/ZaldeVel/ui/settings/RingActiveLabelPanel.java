/*
 * Builds the left half of the ring's active row, with scaled padding on both sides, holding the
 * localized label.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingActiveLabelPanel extends PanelBuilder {
    RingActiveRow row;
    RingActiveLabelPanel (
            final RingActiveRow row
        ) {
        // Assigned before the label is built because the label's constructor reads this field.
        this.row = row;

        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * UiScale.scale + "px");
        this.paddingRight(10 * UiScale.scale + "px");

        this.text(new RingActiveLabel(this));
    }
}
