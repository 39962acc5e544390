package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds the row's right-hand 30% cell, aligned right, holding the value label with id
 * "sliderStaticTransparencyValue".
 */
final class ValueCellBuilder extends PanelBuilder {

    ValueCellBuilder(SliderRowBuilder row) {
        width("30%");
        childLayoutVertical();
        alignRight();
        text(new TransparencyValueTextBuilder(this, "sliderStaticTransparencyValue"));
    }
}
