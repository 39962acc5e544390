/*
 * Builds the title bar's text element in the "helixtext" style, taking its string from the
 * dialog's localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class BarTitleTextBuilder extends TextBuilder {

    BarTitleTextBuilder(BarPanelBuilder bar) {
        style("helixtext");
        // localized title looked up by key
        text(bar.root.owner.dialog.window.popup.localizer.getString("ringStatic"));
    }
}
