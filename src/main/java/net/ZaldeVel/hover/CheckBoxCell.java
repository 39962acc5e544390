package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CheckBoxCell extends PanelBuilder {
    /**
     * Two 25% cells and the 50% label half fill the row.
     */
    CheckBoxCell(PanelBuilder row, String id) {
        // A quarter of the row, with the checkbox centred under its column heading.
        this.width("25%");
        this.childLayoutCenter();
        this.control(new OptionCheckBox(this, id));
    }
}
