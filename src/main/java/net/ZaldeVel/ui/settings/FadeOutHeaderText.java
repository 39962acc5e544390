package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * fade out header text
 */
final class FadeOutHeaderText extends TextBuilder {
    /**
     * fade out header text
     * @param headerBar header bar
     */
    FadeOutHeaderText (
            final FadeOutHeaderBar headerBar
        ) {
        this.style("helixtext");
        // The label comes from config key timeConstantFadeOut, reached through the settings panel
        // chain.
        this.text(headerBar.settings.parentBuilder.dialog.window.popup.localizer.getString("timeConstantFadeOut"));
    }
}
