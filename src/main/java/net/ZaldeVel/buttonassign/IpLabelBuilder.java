/*
 * Draws the black "IPtext" label in the IP row, 22 base pixels high to match the drop-down beside
 * it.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class IpLabelBuilder extends TextBuilder {
    IpLabelBuilder(final IpLabelCellBuilder owner){
        height(22*UiScale.scale+"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Five owner steps lead through cell, row, body and window builder to the popup.
        text(owner.owner.owner.owner.owner.strings.getString("IPtext"));
    }
}
