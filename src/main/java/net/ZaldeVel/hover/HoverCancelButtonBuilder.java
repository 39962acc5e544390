/*
 * Builds the hover Cancel button, which shares the row's spare width through its star width at a
 * scaled 22 px height.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class HoverCancelButtonBuilder extends ButtonBuilder {
   HoverCancelButtonBuilder(HoverButtonPanelBuilder row, String id, String title) {
      super(id, title);
      this.width("*");
      // There is no focusable call here, unlike the OK button.
      this.height(22 * UiScale.scale + "px");
   }
}
