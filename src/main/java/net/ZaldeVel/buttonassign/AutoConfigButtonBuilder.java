/*
 * Sizes a non-focusable button for the controller mode row at 185 by 22 base pixels with a 7-pixel
 * right margin, each multiplied by UiScale.scale, so at scale 2 the width doubles from 185 to 370.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class AutoConfigButtonBuilder extends ButtonBuilder {

    AutoConfigButtonBuilder(final ControllerModeRowBuilder owner,
                            final String controlId,
                            final String labelText){
        super(controlId,
                labelText);
        width(185*UiScale.scale + "px");
        height(22*UiScale.scale + "px");
        focusable(false);
        marginRight(7*UiScale.scale + "px");
    }
}
