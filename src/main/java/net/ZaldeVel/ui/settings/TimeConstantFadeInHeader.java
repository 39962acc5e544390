/*
 * Builds the fade-in time-constant header bar, styled helixbar, holding one title in the helixtext
 * style.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TimeConstantFadeInHeader extends PanelBuilder {
    DynamicSettingsPanel parentBuilder;
    
    TimeConstantFadeInHeader(final DynamicSettingsPanel parentBuilder) {
      super();
      // Assigned before the title is built, because the title reads this field to reach the
      // localizer.
      this.parentBuilder = parentBuilder;
      
      style("helixbar");
      
      text(new TimeConstantFadeInHeaderText(this));
      }
  };
