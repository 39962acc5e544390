/*
 * Takes the right 30% of the size row and holds the text element with id sliderDynamicSizeValue.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingSizeValuePanel extends PanelBuilder {
    RingSizeValuePanel (
            final RingSizeRow parent
        ) {
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();

        this.text(new RingSizeValueText(this, "sliderDynamicSizeValue"));
    }
}
