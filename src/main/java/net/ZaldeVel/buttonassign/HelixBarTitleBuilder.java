/*
 * Puts the localized "sticks2" text into the helix bar, left-aligned and 20 base pixels high,
 * using the helixtext style instead of the explicit black color the other labels set.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class HelixBarTitleBuilder extends TextBuilder {

    HelixBarTitleBuilder(final HelixBarPanelBuilder owner){
        alignLeft();
        textHAlignLeft();
        height(20*UiScale.scale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4*UiScale.scale + "px");
        style("helixtext");
        text(owner.owner.settings.localeManager.getLocalizer().getString("sticks2"));
    }
}
