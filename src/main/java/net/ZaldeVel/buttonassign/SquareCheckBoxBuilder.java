/*
 * Builds a square checkbox with the given id, 20 by 20 base pixels, with a 20-pixel gap to its
 * right, for rows built from a SettingsContext.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.menu.UiScale;

final class SquareCheckBoxBuilder extends CheckboxBuilder {
    SquareCheckBoxBuilder(final SettingsContext owner,
                          final String controlId) {
        super(controlId);
        width(20*UiScale.scale + "px");
        height(20*UiScale.scale + "px");
        marginRight(20*UiScale.scale + "px");
    }
}
