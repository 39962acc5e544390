package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class LambdaSpacerPanel.
 */
final class LambdaSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new lambda spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	LambdaSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the separator and the lambda row.
		childLayoutCenter();
		// Only the height matters here; scale 2 gives 12px.
		height(6 * scale + "px");

	}

}
