/*
 * Builds the controller screen's bottom row, placing OK, Cancel, Load and Save buttons left to
 * right, each labelled from its own localization key.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControllerButtonRowBuilder extends PanelBuilder {
    ControllerButtonRowBuilder(final ConfigScreenContext owner)
    {
        childLayoutHorizontal();

        // The ids given here identify the buttons in Nifty, so any lookup or event subscription by
        // id depends on these exact strings.
        control(new OkButtonBuilder(this,
                "controllerButtonOk",
                owner.settings.localeManager.getLocalizer().getString("buttonOK")));

        control(new CancelButtonBuilder(this,
                "controllerButtonCancel",
                owner.settings.localeManager.getLocalizer().getString("buttonCancel")));

        control(new LoadButtonBuilder(this,
                "controllerButtonLoad",
                owner.settings.localeManager.getLocalizer().getString("buttonLoad")));

        control(new SaveButtonBuilder(this,
                "controllerButtonSave",
                owner.settings.localeManager.getLocalizer().getString("buttonSave")));
    }
}
