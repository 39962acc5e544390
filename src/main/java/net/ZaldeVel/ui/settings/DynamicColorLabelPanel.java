/*
 * Builds the left half of the color row: 50% wide, horizontal, padded ten scaled pixels on each
 * side, holding the localized label.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicColorLabelPanel extends PanelBuilder {
    DynamicColorRowPanel parentBuilder;
    
    DynamicColorLabelPanel(final DynamicColorRowPanel parentBuilder) {
      super();
      // Assigned first, because DynamicColorLabelText reads it during its own construction.
      this.parentBuilder = parentBuilder;

      width("50%");
      childLayoutHorizontal();
      paddingLeft(10 * net.ZaldeVel.menu.UiScale.scale + "px");
      paddingRight(10 * net.ZaldeVel.menu.UiScale.scale + "px");

      text(new DynamicColorLabelText(this));
      }
  };
