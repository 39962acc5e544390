/*
 * Builds a label with the same scaled 22 px height, font, alignment and colour as the row labels,
 * but with no text.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class EmptyLabelBuilder extends TextBuilder {
   EmptyLabelBuilder(EmptyLabelPanelBuilder panel) {
      this.height(22 * UiScale.scale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // Text is set explicitly, so the element renders blank.
      this.text("");
   }
}
