/*
 * Builds the styled header text for the ring transparency section, localized under the key
 * ringTransparency through the header bar's settings chain.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class DynamicTransparencyHeaderText extends TextBuilder {
    DynamicTransparencyHeaderText (
            final RingTransparencyHeaderBar headerBar
        ) {
        this.style("helixtext");
        this.text(headerBar.settings.parentBuilder.dialog.window.popup.localizer.getString("ringTransparency"));
    }
}
