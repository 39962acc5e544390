/*
 * Builds the right-aligned black value text for the size slider, full width, 22 pixels times the
 * UI scale high, in the managed font. It starts with the text "0%".
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class RingSizeValueText extends TextBuilder {
    RingSizeValueText (
            final RingSizeValuePanel parent,
            final String id
        ) {
        super(id);
        this.height(22 * UiScale.scale + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignRight();
        this.color(Color.BLACK);
        this.text("0%");
    }
}
