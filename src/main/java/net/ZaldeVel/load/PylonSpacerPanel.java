package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PylonSpacerPanel.
 */
final class PylonSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new pylon spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PylonSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the cage and pylon rows.
		childLayoutCenter();
		// Only the height matters here; scale 2 gives 12px.
		height(6 * scale + "px");

	}

}
