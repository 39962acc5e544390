/*
 * A 16-base-pixel spacer, scaled, placed between the IP row and the standard-device row of the
 * popup body.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class WindowBottomGapBuilder extends PanelBuilder {

    WindowBottomGapBuilder(final DeviceWindowBodyBuilder owner)
    {
        childLayoutCenter();
        height(16 * UiScale.scale + "px");
    }
}
