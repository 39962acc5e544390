package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Horizontal row of the three configuration mode buttons; the control ids are what event
 * subscribers match on.
 */
final class ControllerModeRowBuilder extends PanelBuilder {
    ControllerModeRowBuilder(final ConfigScreenContext owner)
    {
        childLayoutHorizontal();

        control(new AutoConfigButtonBuilder(this,
                "controllerButtonSticks",
                owner.settings.localeManager.localizer.localize("buttonAutoConfiguration")));

        control(new ButtonConfigButtonBuilder(this,
                "controllerButtonButtons",
                owner.settings.localeManager.localizer.localize("buttonButtonConfiguration")));

        control(new KeyboardConfigButtonBuilder(this,
                "controllerButtonKeyboard",
                owner.settings.localeManager.localizer.localize("buttonKeysConfiguration")));
    }
}
