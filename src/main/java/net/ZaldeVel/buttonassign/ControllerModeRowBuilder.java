/*
 * Builds a horizontal row of three same-sized, non-focusable buttons for automatic, button and
 * keyboard configuration, each labelled from its own localization key and given a fixed control
 * id.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControllerModeRowBuilder extends PanelBuilder {
    ControllerModeRowBuilder(final ConfigScreenContext owner)
    {
        childLayoutHorizontal();

        // Each button adds a 7-pixel right margin, so the row also ends with that gap after the
        // keyboard button.
        control(new AutoConfigButtonBuilder(this,
                "controllerButtonSticks",
                owner.settings.localeManager.getLocalizer().getString("buttonAutoConfiguration")));

        control(new ButtonConfigButtonBuilder(this,
                "controllerButtonButtons",
                owner.settings.localeManager.getLocalizer().getString("buttonButtonConfiguration")));

        control(new KeyboardConfigButtonBuilder(this,
                "controllerButtonKeyboard",
                owner.settings.localeManager.getLocalizer().getString("buttonKeysConfiguration")));
    }
}
