/*
 * Builds the dialog's title bar panel, styled "helixbar", holding a single localized title text.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BarPanelBuilder extends PanelBuilder {

    RootPanelBuilder root;

    BarPanelBuilder(RootPanelBuilder root) {
        this.root = root;
        style("helixbar");
        text(new BarTitleTextBuilder(this));
    }
}
