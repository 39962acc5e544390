/*
 * Builds the black, left-aligned label for the ring's active row, in the managed font, at 22
 * pixels times the UI scale.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class RingActiveLabel extends TextBuilder {
    RingActiveLabel (
            final RingActiveLabelPanel labelPanel
        ) {
        this.height(22 * UiScale.scale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // Reaches the localizer through row, body, dialog, window and popup; each must be set
        // before this runs.
        this.text(labelPanel.row.body.dialog.window.popup.localizer.getString("ringActive"));
    }
}
