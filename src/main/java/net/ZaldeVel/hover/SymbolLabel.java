/*
 * Builds a text element in the helixtext style showing the localized flightPathSymbol string.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class SymbolLabel extends TextBuilder {
    SymbolLabel(SymbolSection parent) {
        this.style("helixtext");
        this.text(parent.panel.window.popup.localizer.getString("flightPathSymbol"));
    }
}
