/*
 * Builds a text element in the helixtext style showing the localized failureActivation string,
 * found through the parent section's panel.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class FailureActivationLabel extends TextBuilder {
    FailureActivationLabel(FailureActivationSection parent) {
        this.style("helixtext");
        this.text(parent.panel.window.popup.localizer.getString("failureActivation"));
    }
}
