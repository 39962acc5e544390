package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The right half of a row, holding one drop down.
 */
final class OptionDropDownPanel extends PanelBuilder {
    /**
     * Follows the label half in the detail rows, or a gap in the symbol rows.
     */
    OptionDropDownPanel(PanelBuilder row, String id) {
        this.width("50%");
        this.childLayoutVertical();
        this.control(new OptionDropDown(this, id));
    }
}
