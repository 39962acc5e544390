/*
 * Builds the styled header text for the ring size section, localized under the key ringSize
 * through the header bar's settings chain.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class DynamicSizeHeaderText extends TextBuilder {
    DynamicSizeHeaderText (
            final RingSizeHeaderBar headerBar
        ) {
        this.style("helixtext");
        this.text(headerBar.settings.parentBuilder.dialog.window.popup.localizer.getString("ringSize"));
    }
}
