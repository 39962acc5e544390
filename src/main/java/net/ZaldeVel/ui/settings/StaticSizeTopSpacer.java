/*
 * Empty centered gap 6 scaled pixels tall, built under RootPanelBuilder beside the static size
 * group.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StaticSizeTopSpacer extends PanelBuilder {
    StaticSizeTopSpacer(final RootPanelBuilder parentBuilder) {
      super();

      childLayoutCenter();

      height(6 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
