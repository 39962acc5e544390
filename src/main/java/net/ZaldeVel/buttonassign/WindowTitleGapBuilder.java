/*
 * A 6-base-pixel spacer, scaled, separating the title bar from the IP row in the popup body.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class WindowTitleGapBuilder extends PanelBuilder {
    WindowTitleGapBuilder(final DeviceWindowBodyBuilder owner)
    {
        childLayoutCenter();
        height(6 * UiScale.scale + "px");
    }
}
