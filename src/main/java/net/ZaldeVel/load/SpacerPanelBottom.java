package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SpacerPanelBottom.
 */
final class SpacerPanelBottom extends PanelBuilder {

	/**
	 * Instantiates a new spacer panel bottom.
	 * 
	 * @param parent
	 *            the parent
	 */
	SpacerPanelBottom(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the balloon row and the row that follows.
		childLayoutCenter();
		height(6 * scale + "px");

	}

}
