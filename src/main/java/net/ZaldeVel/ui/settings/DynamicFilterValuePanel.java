/*
 * Takes the right 30% of the filter row and holds the text element with id
 * sliderDynamicTimeConstantFilterValue.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicFilterValuePanel extends PanelBuilder {
    DynamicFilterValuePanel (
            final DynamicFilterRow parent
        ) {
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();

        this.text(new DynamicFilterValueText(this, "sliderDynamicTimeConstantFilterValue"));
    }
}
