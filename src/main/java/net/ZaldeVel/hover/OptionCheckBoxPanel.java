/*
 * Right half of an option row, holding one OptionCheckBox with the given id.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OptionCheckBoxPanel extends PanelBuilder {
    /**
     * The row argument is not stored.
     */
    OptionCheckBoxPanel(PanelBuilder row, String id) {
        this.width("50%");
        this.childLayoutVertical();
        this.control(new OptionCheckBox(this, id));
    }
}
