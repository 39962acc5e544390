/*
 * Empty centered gap 16 scaled pixels tall, built under RootPanelBuilder to separate the static
 * size group from neighbouring content.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StaticSizeGroupSpacer extends PanelBuilder {
    StaticSizeGroupSpacer(final RootPanelBuilder parentBuilder) {
      super();

      childLayoutCenter();

      height(16 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
