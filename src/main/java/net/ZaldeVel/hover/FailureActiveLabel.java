/*
 * Builds a left-aligned black text element, 22 pixels tall times the UI scale, in the font
 * manager's font, showing the localized failureActive string reached through the row's section,
 * panel and window.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class FailureActiveLabel extends TextBuilder {
    FailureActiveLabel(FailureActiveRow parent) {
        this.height(22 * UiScale.scale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        this.text(parent.section.panel.window.popup.localizer.getString("failureActive"));
    }
}
