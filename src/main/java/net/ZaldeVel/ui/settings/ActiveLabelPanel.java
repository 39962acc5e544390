/*
 * Builds the left half of the activation row, a 50%-wide horizontal panel padded ten scaled pixels
 * on each side, holding the localized label text.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActiveLabelPanel extends PanelBuilder {
    ActiveRowPanel parentBuilder;
    
    ActiveLabelPanel(final ActiveRowPanel parentBuilder) {
      super();
      // Stored before the text is built, because ActiveLabelText reads this field while it is
      // being constructed.
      this.parentBuilder = parentBuilder;
      
      width("50%");
      childLayoutHorizontal();
      paddingLeft(10 * net.ZaldeVel.menu.UiScale.scale + "px");
      paddingRight(10 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      text(new ActiveLabelText(this));
    }
  };
