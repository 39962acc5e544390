/*
 * Creates a custom control from the given id and control name and passes it an "axisName"
 * parameter that holds the localized "collectivePitch" string.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.ControlBuilder;

final class AxisNameControlBuilder extends ControlBuilder {

    AxisNameControlBuilder(final ConfigScreenContext owner,
                           final String controlId,
                           final String controlName){
        super(controlId,
                controlName);
        set("axisName",
                (owner.settings.localeManager.getLocalizer().getString("collectivePitch")));
    }
}
