/*
 * Builds the third, 40-base-pixel label of the axis header row with the same font, black color,
 * 20-pixel height and 4-pixel padding as the other header labels, and text from the "invert" key;
 * every size is multiplied by UiScale.scale.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class AxisInvertLabelBuilder extends TextBuilder {

    AxisInvertLabelBuilder(final AxisRowPanelBuilder owner){
        width(40*UiScale.scale + "px");
        alignLeft();
        textHAlignLeft();
        height(20*UiScale.scale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4*UiScale.scale + "px");
        color(Color.BLACK);
        text(owner.owner.settings.localeManager.getLocalizer().getString("invert"));
    }
}
