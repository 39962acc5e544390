/*
 * Builds the dynamic section's header bar, styled helixbar, holding one title in the helixtext
 * style.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicHeaderPanel extends PanelBuilder {
    DynamicSettingsPanel parentBuilder;
    
    DynamicHeaderPanel(final DynamicSettingsPanel parentBuilder) {
      super();
      // Assigned before the title is built, because the title reads this field.
      this.parentBuilder = parentBuilder;
      
      style("helixbar");
      
      text(new DynamicHeaderText(this));
      }
  };
