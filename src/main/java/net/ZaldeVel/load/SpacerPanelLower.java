package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SpacerPanelLower.
 */
final class SpacerPanelLower extends PanelBuilder {

	/**
	 * Instantiates a new spacer panel lower.
	 * 
	 * @param parent
	 *            the parent
	 */
	SpacerPanelLower(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the ball and balloon rows.
		childLayoutCenter();
		height(6 * scale + "px");

	}

}
