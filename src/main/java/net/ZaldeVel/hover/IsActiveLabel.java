/*
 * Builds a left-aligned black text element, 22 pixels tall times the UI scale, in the font
 * manager's font, showing the localized flightPathIsActive string reached through the row's
 * section, panel and window.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class IsActiveLabel extends TextBuilder {
    IsActiveLabel(IsActiveRow row) {
        this.height(22 * UiScale.scale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        this.text(row.section.panel.window.popup.localizer.getString("flightPathIsActive"));
    }
}
