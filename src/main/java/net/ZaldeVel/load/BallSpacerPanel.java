package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BallSpacerPanel.
 */
final class BallSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new ball spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BallSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the box and ball rows.
		childLayoutCenter();
		// At scale 2 the gap is 12 px.
		height(6 * scale + "px");

	}

}
