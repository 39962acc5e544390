/*
 * Lays out a horizontal row with an OK button labelled by the localizer's "startTraining" string,
 * a spacer panel and a Cancel button labelled "close", in that order.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutorotationPanelBuilder extends PanelBuilder {
   AutorotationPanelBuilder(AutorotationWindowPanelBuilder panel) {
      this.childLayoutHorizontal();
      // Its label comes from the localizer two parent builders up.
      this.control(new AutorotationOkButtonBuilder(this, "autorotationButtonOk", panel.parent.parent.localizer.getString("startTraining")));
      this.panel(new AutorotationButtonSpacerBuilder(this));
      this.control(new AutorotationCancelButtonBuilder(this, "autorotationButtonCancel", panel.parent.parent.localizer.getString("close")));
   }
}
