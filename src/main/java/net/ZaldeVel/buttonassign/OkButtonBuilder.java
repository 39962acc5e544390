/*
 * Builds the first button of the bottom row, 137 by 22 base pixels with a 5-pixel right margin; it
 * is the only focusable button in that row.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class OkButtonBuilder extends ButtonBuilder {
    OkButtonBuilder(final ControllerButtonRowBuilder owner,
                    final String controlId,
                    final String labelText){
        super(controlId,
                labelText);
        width(137*UiScale.scale + "px");
        height(22*UiScale.scale + "px");
        focusable(true);
        marginRight(5*UiScale.scale+"px");
    }

}
