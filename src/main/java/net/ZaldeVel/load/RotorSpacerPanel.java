package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class RotorSpacerPanel.
 */
final class RotorSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new rotor spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	RotorSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the basket and rotor rows.
		childLayoutCenter();
		// Only the height matters here; scale 2 gives 12px.
		height(6 * scale + "px");

	}

}
