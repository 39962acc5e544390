/*
 * Builds the threshold header bar, styled helixbar, holding one title in the helixtext style.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicThresholdHeader extends PanelBuilder {
    DynamicSettingsPanel parentBuilder;
    
    DynamicThresholdHeader(final DynamicSettingsPanel parentBuilder) {
      super();
      // Assigned before the title is built, because the title reads this field.
      this.parentBuilder = parentBuilder;
      
      style("helixbar");
      
      text(new DynamicThresholdHeaderText(this));
      }
  };
