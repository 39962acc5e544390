/*
 * Builds a half-width panel with a vertical layout that holds the checkbox with id
 * checkBoxDynamicActive. The row argument is not stored.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicActiveCheckboxPanel extends PanelBuilder {
    DynamicActiveCheckboxPanel (
            final DynamicActiveRow row
        ) {
        this.width("50%");
        this.childLayoutVertical();

        this.control(new DynamicActiveCheckbox(this, "checkBoxDynamicActive"));
    }
}
