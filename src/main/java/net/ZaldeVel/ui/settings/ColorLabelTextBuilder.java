package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builds the color row's label as left-aligned black text in the FontManager font, with the
 * localized "ringColor" string.
 */
final class ColorLabelTextBuilder extends TextBuilder {

    ColorLabelTextBuilder(ColorLabelCellBuilder cell) {
        height(22 * UiScale.scale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Walks cell to row to root to owner to reach the localizer, so each of those links must
        // already be set.
        text(cell.row.root.owner.dialog.window.popup.localizer.getString("ringColor"));
    }
}
