/*
 * Builds the cancel button with the given id and caption. Its width is "*", so it takes the row's
 * leftover space, and its height is 22 pixels times the UI scale.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingCancelButton extends ButtonBuilder {
    RingCancelButton (
            final RingButtonRow row,
            final String id,
            final String title
        ) {
        super(id, title);

        this.width("*");
        this.height(22 * UiScale.scale + "px");
    }
}
