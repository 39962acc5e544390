/*
 * Builds the OK button with the given id and caption. Its width is "*" and its height is 22 pixels
 * times the UI scale. Unlike the cancel button, it is explicitly made focusable.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingOkButton extends ButtonBuilder {
    RingOkButton (
            final RingButtonRow row,
            final String id,
            final String title
        ) {
        super(id, title);

        this.width("*");
        this.height(22 * UiScale.scale + "px");
        this.focusable(true);
    }
}
