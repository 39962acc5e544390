/*
 * Builds the styled header text for the filter section, localized under the key timeConstantFilter
 * through the header bar's settings chain.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class FilterHeaderText extends TextBuilder {
    FilterHeaderText (
            final FilterHeaderBar headerBar
        ) {
        this.style("helixtext");
        this.text(headerBar.settings.parentBuilder.dialog.window.popup.localizer.getString("timeConstantFilter"));
    }
}
