/*
 * Builds the black, left-aligned label for the dynamic ring's active row, in the managed font, at
 * 22 pixels times the UI scale.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class DynamicActiveLabel extends TextBuilder {
    DynamicActiveLabel (
            final DynamicActiveLabelPanel labelPanel
        ) {
        this.height(22 * UiScale.scale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // This chain needs every link from row to localizer set before the label is built; a null
        // anywhere throws NullPointerException.
        this.text(labelPanel.row.settings.parentBuilder.dialog.window.popup.localizer.getString("ringActive"));
    }
}
