/*
 * Writes the localized "deviceSelectionTitle" in helixtext style, reaching the popup through the
 * panel, the body and the window builder.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;

final class WindowTitleTextBuilder extends TextBuilder {
    WindowTitleTextBuilder(final WindowTitlePanelBuilder owner){
        alignLeft();
        style("helixtext");
        text(owner.owner.owner.owner.strings.getString("deviceSelectionTitle"));
    }
}
