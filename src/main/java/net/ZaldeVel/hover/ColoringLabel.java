/*
 * Builds a text element in the helixtext style showing the localized flightPathColoring string.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class ColoringLabel extends TextBuilder {
    ColoringLabel(ColoringSection parent) {
        this.style("helixtext");
        this.text(parent.panel.window.popup.localizer.getString("flightPathColoring"));
    }
}
