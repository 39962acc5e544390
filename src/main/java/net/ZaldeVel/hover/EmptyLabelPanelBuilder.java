/*
 * Left half of a hover heading row, padded 10 px times UiScale.scale on each side, holding an
 * EmptyLabelBuilder text; no parent is stored.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class EmptyLabelPanelBuilder extends PanelBuilder {
   EmptyLabelPanelBuilder(HoverHeadingRowBuilder parent) {
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10 * UiScale.scale + "px");
      this.paddingRight(10 * UiScale.scale + "px");
      this.text(new EmptyLabelBuilder(this));
   }
}
