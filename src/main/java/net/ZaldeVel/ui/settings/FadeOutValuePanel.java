package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * fade out value panel
 */
final class FadeOutValuePanel extends PanelBuilder {
    /**
     * fade out value panel
     * @param parent parent
     */
    FadeOutValuePanel (
            final FadeOutRow parent
        ) {
        // This fills the 30% beside the 70% slider panel. It is right-aligned and holds the value
        // text.
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();

        this.text(new FadeOutValueText(this,"sliderDynamicTimeConstantFadeOutValue"));
    }
}
