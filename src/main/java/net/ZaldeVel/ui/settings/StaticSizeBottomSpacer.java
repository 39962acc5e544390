/*
 * Empty centered gap 6 scaled pixels tall, built under RootPanelBuilder for the static size group;
 * a scale of 2 gives 12.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StaticSizeBottomSpacer extends PanelBuilder {
    StaticSizeBottomSpacer(final RootPanelBuilder parentBuilder) {
      super();

      childLayoutCenter();

      height(6 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
