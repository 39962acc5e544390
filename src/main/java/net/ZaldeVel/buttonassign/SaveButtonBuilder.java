/*
 * Builds the last button of the bottom row, 137 by 22 base pixels and non-focusable, with a
 * 5-pixel left margin and none on the right.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class SaveButtonBuilder extends ButtonBuilder {
    SaveButtonBuilder(final ControllerButtonRowBuilder owner,
                      final String controlId,
                      final String labelText){
        super(controlId,
                labelText);
        width(137*UiScale.scale + "px");
        height(22*UiScale.scale + "px");
        focusable(false);
        marginLeft(5*UiScale.scale + "px");
    }
}
