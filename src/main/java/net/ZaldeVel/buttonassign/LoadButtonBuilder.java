/*
 * Builds the load button of the bottom row, 137 by 22 base pixels and non-focusable, with 6-pixel
 * margins on both sides like Cancel, which it follows.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class LoadButtonBuilder extends ButtonBuilder {
    LoadButtonBuilder(final ControllerButtonRowBuilder owner,
                      final String controlId,
                      final String labelText){
        super(controlId,
                labelText);
        width(137*UiScale.scale + "px");
        height(22*UiScale.scale + "px");
        focusable(false);
        marginLeft(6*UiScale.scale + " px");
        marginRight(6*UiScale.scale + "px");
    }
}
