/*
 * Builds a half-width panel with a vertical layout that holds the checkbox with id
 * ringCheckBoxActive. The row argument is not stored.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingActiveCheckboxPanel extends PanelBuilder {
    RingActiveCheckboxPanel (
            final RingActiveRow row
        ) {
        this.width("50%");
        this.childLayoutVertical();

        this.control(new RingActiveCheckbox(this, "ringCheckBoxActive"));
    }
}
