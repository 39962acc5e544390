package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * One row: type label, gap, then the type drop-down.
 */
final class TypeRow extends PanelBuilder {
    SymbolSection section;

    TypeRow(SymbolSection section) {
        // The section is kept so the label can walk up to the popup's localizer.
        this.section = section;
        // The gap takes what the label leaves of the left half, so the controls line up.
        this.childLayoutHorizontal();
        // 22 px at scale 1, 44 px at scale 2.
        this.height(22 * UiScale.scale + "px");
        this.paddingLeft(10 * UiScale.scale + "px");
        this.text(new TypeLabel(this));
        this.panel(new FlightPathRowGap(this));
        // The drop-down is found by the id "dropDownType"; renaming it means renaming every lookup
        // of it.
        this.panel(new OptionDropDownPanel(this, "dropDownType"));
    }
}
