/*
 * Builds a right-aligned square check box whose side is 20 pixels times the UI scale.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class FpvCheckBoxBuilder extends CheckboxBuilder {
	FpvCheckBoxBuilder(final FpvCheckBoxPanelBuilder parent, final String id) {
		super(id);
		alignRight();
		height(20*net.ZaldeVel.menu.UiScale.scale + "px");
		width(20*net.ZaldeVel.menu.UiScale.scale + "px");
	}
}
