/*
 * Gives the button-configuration entry of the mode row the same size and spacing as its
 * neighbours: 185 by 22 base pixels and a 7-pixel right margin, all scaled by UiScale.scale, and
 * no focus.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class ButtonConfigButtonBuilder extends ButtonBuilder {
    ButtonConfigButtonBuilder(final ControllerModeRowBuilder owner,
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
