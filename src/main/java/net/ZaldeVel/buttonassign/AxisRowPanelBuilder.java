/*
 * Lays out the axis header row horizontally across the full width, adding the function, stick and
 * invert labels in that left-to-right order.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class AxisRowPanelBuilder extends PanelBuilder {
    AxisRowPanelBuilder(final ConfigScreenContext owner)
    {
        // Assigned before the labels are built, because each label reads its text through
        // owner.owner while it is constructed.
        this.owner = owner;
        childLayoutHorizontal();
        focusable(false);
        width("100%");
        paddingLeft(10*UiScale.scale + "px");

        text(new AxisFunctionLabelBuilder(this));
        text(new StickLabelBuilder(this));
        text(new AxisInvertLabelBuilder(this));
    }

    ConfigScreenContext owner;
}
