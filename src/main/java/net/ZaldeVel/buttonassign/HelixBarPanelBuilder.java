/*
 * Builds a full-width bar styled helixbar that holds a single title text; owner is set first
 * because the title reads its string through it.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class HelixBarPanelBuilder extends PanelBuilder {
    HelixBarPanelBuilder(final ConfigScreenContext owner)
    {
        this.owner = owner;
        childLayoutVertical();
        focusable(false);
        style("helixbar");
        width("100%");
        paddingLeft(10*UiScale.scale + "px");

        text(new HelixBarTitleBuilder(this));
    }

    ConfigScreenContext owner;
}
