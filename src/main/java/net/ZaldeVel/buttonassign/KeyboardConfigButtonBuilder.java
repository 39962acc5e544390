/*
 * Builds the keyboard-configuration button, last in the mode row, at 185 by 22 base pixels with a
 * 7-pixel right margin, non-focusable like the other two buttons in that row.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

final class KeyboardConfigButtonBuilder extends ButtonBuilder {
    KeyboardConfigButtonBuilder(final ControllerModeRowBuilder owner,
                                final String controlId,
                                final String labelText){
        super(controlId,
                labelText);
        width(185*UiScale.scale + "px");
        focusable(false);
        height(22*UiScale.scale + "px");
        marginRight(7*UiScale.scale + "px");
    }
}
