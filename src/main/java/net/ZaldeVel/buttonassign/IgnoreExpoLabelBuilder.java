/*
 * Builds a wide, 300-base-pixel black label for the "ignoreExpoDualRate" option, reaching the
 * localizer through the SettingsContext's screenContext rather than taking a ConfigScreenContext
 * directly; sizes and padding are scaled by UiScale.scale.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class IgnoreExpoLabelBuilder extends TextBuilder {
    IgnoreExpoLabelBuilder(final SettingsContext owner){
        width(300*UiScale.scale + "px");
        alignLeft();
        textHAlignLeft();
        height(20*UiScale.scale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4*UiScale.scale + "px");
        color(Color.BLACK);
        text(owner.screenContext.settings.localeManager.getLocalizer().getString("ignoreExpoDualRate"));
    }
}
