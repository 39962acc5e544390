/*
 * Right half of the hover window's columns row, holding the details list.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class HoverDetailsColumnBuilder extends PanelBuilder {
   HoverColumnsPanelBuilder parent;

   HoverDetailsColumnBuilder(HoverColumnsPanelBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutHorizontal();
      // The padding keeps the details off the left column.
      this.paddingLeft(10 * UiScale.scale + "px");
      // The list is this column's only child.
      this.panel(new HoverDetailsListBuilder(this));
   }
}
