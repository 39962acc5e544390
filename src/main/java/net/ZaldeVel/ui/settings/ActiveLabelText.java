/*
 * Builds the activation row's label, black and left-aligned, 22 scaled pixels tall, in the font
 * FontManager reports.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class ActiveLabelText extends TextBuilder {
    ActiveLabelText(final ActiveLabelPanel parentBuilder) {
      super();

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");

      font(FontManager.getInstance().getFontName());
      textHAlignLeft();
      color(Color.BLACK);
      // Climbs through ActiveLabelPanel, ActiveRowPanel and RootPanelBuilder to the owner's
      // localizer, so each of those parentBuilder fields must already be set, or this throws
      // NullPointerException.
      text(parentBuilder.parentBuilder.parentBuilder.owner.dialog.window.popup.localizer.getString("ringActive"));
      }    
  };
