/*
 * Builds a left-aligned black text element, 22 pixels tall times the UI scale, in the font
 * manager's font, whose text key is "f" followed by the failure id FailureSettings returns for the
 * given index, so an id of 3 looks up "f3".
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.settings.FailureSettings;

final class IndexedValueLabel extends TextBuilder {
    IndexedValueLabel(FailureRow row, int index) {
        this.height(22 * UiScale.scale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        this.text(row.section.panel.window.popup.localizer.getString("f" + FailureSettings.getInstance().getFailureId(index)));
    }
}
