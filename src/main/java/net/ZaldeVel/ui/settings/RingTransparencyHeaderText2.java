package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class RingTransparencyHeaderText2 extends TextBuilder {
    RingTransparencyHeaderText2 (
            final RingTransparencyHeaderBar headerBar
        ) {
        this.style("helixtext");
        // The label comes from config key ringTransparency, reached through the settings panel
        // chain.
        this.text(headerBar.settings.parentBuilder.dialog.window.screen.config.getString("ringTransparency"));
    }
}
