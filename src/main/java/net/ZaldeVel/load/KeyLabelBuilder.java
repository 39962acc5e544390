/*
 * Builds the header label that names the key column of the keyboard popup. It is 96 px wide plus
 * an 8 px left margin, both multiplied by the UI scale.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.FontManager;

final class KeyLabelBuilder extends TextBuilder
{
  KeyLabelBuilder(KeyboardBindingPopup popup)
  {
    width(UiScale.scale * 96 + "px");
    alignLeft();
    textHAlignLeft();
    height(UiScale.scale * 20 + "px");
    font(FontManager.getInstance().getFontName());
    marginLeft(UiScale.scale * 8 + "px");
    style("helixtext");
    text(LocaleManager.getInstance().getLocalizer().getString("key"));
  }
}
