package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Fixed 16 px gap after the last row, multiplied by the shared UI scale so it grows with the
 * rest of the layout.
 */
final class PolarRowSpacer extends PanelBuilder {
    PolarRowSpacer(final RootPanelBuilder parentBuilder) {
      super();

      childLayoutCenter();

      // The fully qualified name refers to the menu package's UiScale, not
      // net.ZaldeVel.view.UiScale.
      height(16 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
