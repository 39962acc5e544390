/*
 * Builds the left-aligned black label for the first column of the axis header row, 130 base pixels
 * wide and 20 high, with its text taken from the "function2" key.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class AxisFunctionLabelBuilder extends TextBuilder {
    AxisFunctionLabelBuilder(final AxisRowPanelBuilder owner){
        width(130*UiScale.scale + "px");
        alignLeft();
        textHAlignLeft();
        height(20*UiScale.scale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4*UiScale.scale + "px");
        color(Color.BLACK);
        // The text is reached from the row panel through its ConfigScreenContext and then the
        // settings' locale manager.
        text(owner.owner.settings.localeManager.getLocalizer().getString("function2"));
    }
}
