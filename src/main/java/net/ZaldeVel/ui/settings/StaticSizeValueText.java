/*
 * Builds the black, right-aligned static size value text, filling its panel's width. It carries an
 * id and is built showing the literal '0%'.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class StaticSizeValueText extends TextBuilder {
    StaticSizeValueText(final StaticSizeValuePanel parentBuilder, final String id) {
      super(id);

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      width("100%");

      font(FontManager.getInstance().getFontName());
      textHAlignRight();
      color(Color.BLACK);
      text("0%");
      }
  };
