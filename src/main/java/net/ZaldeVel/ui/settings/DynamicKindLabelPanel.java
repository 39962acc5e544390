/*
 * Builds the left half of the kind row: 50% wide, horizontal, padded ten scaled pixels on each
 * side, holding the localized label.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicKindLabelPanel extends PanelBuilder {
    DynamicKindRowPanel parentBuilder;
    
    DynamicKindLabelPanel(final DynamicKindRowPanel parentBuilder) {
      super();
      // Assigned first, because DynamicKindLabelText reads it during its own construction.
      this.parentBuilder = parentBuilder;

      width("50%");
      childLayoutHorizontal();
      paddingLeft(10 * net.ZaldeVel.menu.UiScale.scale + "px");
      paddingRight(10 * net.ZaldeVel.menu.UiScale.scale + "px");

      text(new DynamicKindLabelText(this));
      }
  };
