package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builds the right-aligned black percentage label, in the FontManager font, shown next to the
 * transparency slider.
 */
final class TransparencyValueTextBuilder extends TextBuilder {

    TransparencyValueTextBuilder(ValueCellBuilder valueCell, String id) {
        // The id is passed on as the element id.
        super(id);
        height(22 * UiScale.scale + "px");
        // Fills the 30% value cell, so right alignment puts the text at the row's right edge.
        width("100%");
        font(FontManager.getInstance().getFontName());
        textHAlignRight();
        color(Color.BLACK);
        // Placeholder text shown until something else replaces it.
        text("0%");
    }
}
