/*
 * A 16-base-pixel spacer, scaled, between the standard-device row and the OK and Cancel row of the
 * popup body.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class WindowFooterGapBuilder extends PanelBuilder {

    WindowFooterGapBuilder(final DeviceWindowBodyBuilder owner)
    {
        childLayoutCenter();
        height(16 * UiScale.scale + "px");
    }
}
