/*
 * Builds the popup's helixbar-styled title strip holding one text; owner is set first so the text
 * can reach the popup's strings.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindowTitlePanelBuilder extends PanelBuilder {
    DeviceWindowBodyBuilder owner;

    WindowTitlePanelBuilder(final DeviceWindowBodyBuilder owner){
        this.owner = owner;
        style("helixbar");
        text(new WindowTitleTextBuilder(this));
    }
}
