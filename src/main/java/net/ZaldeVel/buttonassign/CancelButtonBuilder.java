/*
 * Builds the non-focusable cancel button of the bottom row at 137 by 22 base pixels with 6-pixel
 * margins on both sides, so it keeps a gap from the OK button before it and the load button after
 * it.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class CancelButtonBuilder extends ButtonBuilder {
    CancelButtonBuilder(final ControllerButtonRowBuilder owner,
                        final String controlId,
                        final String labelText){
        super(controlId,
                labelText);
        width(137*UiScale.scale + "px");
        height(22*UiScale.scale + "px");
        focusable(false);
        marginLeft(6*UiScale.scale + "px");
        marginRight(6*UiScale.scale + "px");
    }
}
