/*
 * Shows the localized "useAsStandardDevice" text beside the checkbox, black and left-aligned with
 * no fixed size; the owner chain of row, body and window builder reaches the popup's Localizer.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class StandardDeviceLabelBuilder extends TextBuilder {
    StandardDeviceLabelBuilder(final StandardDeviceRowBuilder owner){
        alignLeft();
        textHAlignLeft();
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        text(owner.owner.owner.owner.strings.getString("useAsStandardDevice"));
    }
}
