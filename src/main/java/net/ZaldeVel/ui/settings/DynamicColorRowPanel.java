/*
 * Builds the color row, 22 scaled pixels tall, placing the label half and the drop-down half side
 * by side.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicColorRowPanel extends PanelBuilder {
    DynamicSettingsPanel parentBuilder;

    DynamicColorRowPanel(final DynamicSettingsPanel parentBuilder) {
      super();
      // Set before the children are created, since the label text reaches the localizer through
      // it.
      this.parentBuilder = parentBuilder;
      
      childLayoutHorizontal();
      
      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      panel(new DynamicColorLabelPanel(this));
      panel(new DynamicColorDropDownPanel(this));
      }
  };
