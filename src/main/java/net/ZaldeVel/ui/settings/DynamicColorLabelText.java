/*
 * Builds the color row's label, black and left-aligned, 22 scaled pixels tall, in FontManager's
 * font.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class DynamicColorLabelText extends TextBuilder {
    DynamicColorLabelText(final DynamicColorLabelPanel parentBuilder) {
      super();

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      font(FontManager.getInstance().getFontName());
      
      textHAlignLeft();
      color(Color.BLACK);
      // Walks from the label panel through the row, the settings panel and RingDialogContentPanel
      // to the popup's localizer, then looks up 'ringColor'; a null link on that path throws here.
      text(parentBuilder.parentBuilder.parentBuilder.parentBuilder.dialog.window.popup.localizer.getString("ringColor"));
      }    
  };
