/*
 * Builds the middle label of the axis header row, 130 base pixels wide like the function label,
 * black, left-aligned and padded by 4 scaled pixels, with the text of the "stick2" key.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class StickLabelBuilder extends TextBuilder {
    StickLabelBuilder(final AxisRowPanelBuilder owner){
        width(130*UiScale.scale + "px");
        alignLeft();
        textHAlignLeft();
        height(20*UiScale.scale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4*UiScale.scale + "px");
        color(Color.BLACK);
        text(owner.owner.settings.localeManager.getLocalizer().getString("stick2"));
    }
}
