/*
 * Builds the fixed 4 by 20 px gap, times the scale, between the labels of the keyboard popup
 * header.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class KeyboardSpacerBuilder extends PanelBuilder
{
  KeyboardSpacerBuilder(KeyboardBindingPopup popup)
  {
    width(UiScale.scale * 4 + "px");
    height(UiScale.scale * 20 + "px");
  }
}
