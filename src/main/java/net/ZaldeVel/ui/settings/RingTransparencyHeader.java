/*
 * Builds the ring-transparency header bar, styled helixbar, holding one title in the helixtext
 * style.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingTransparencyHeader extends PanelBuilder {
    RootPanelBuilder parentBuilder;
    
    RingTransparencyHeader(final RootPanelBuilder parentBuilder) {
      super();
      // Stored first, so the title can reach the localizer through the root builder's owner.
      this.parentBuilder = parentBuilder;

      style("helixbar");
      
      text(new RingTransparencyHeaderText(this));
      }
  };
