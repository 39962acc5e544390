package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class IntensitySpacerPanel.
 */
final class IntensitySpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new intensity spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	IntensitySpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the lambda and intensity rows.
		childLayoutCenter();
		// Only the height matters here; scale 2 gives 12px.
		height(6 * scale + "px");

	}

}
