/*
 * Builds the right-aligned black value text for the filter slider at full width. It starts as
 * "0.0s".
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class DynamicFilterValueText extends TextBuilder {
    DynamicFilterValueText (
            final DynamicFilterValuePanel parent,
            final String id
        ) {
        // The id passed here is the one given by the value panel, so that the element can be
        // looked up by that id.
        super(id);
        this.height(22 * UiScale.scale + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignRight();
        this.color(Color.BLACK);
        this.text("0.0s");
    }
}
