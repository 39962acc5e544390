/*
 * Takes the right 30% of the fade-in row and holds the text element with id
 * sliderDynamicTimeConstantFadeInValue.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FadeInValuePanel extends PanelBuilder {
    FadeInValuePanel (
            final FadeInRow parent
        ) {
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();

        this.text(new FadeInValueText(this,"sliderDynamicTimeConstantFadeInValue"));
    }
}
