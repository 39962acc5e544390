package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BalloonSpacerPanel.
 */
final class BalloonSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new balloon spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BalloonSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the ball and balloon rows.
		childLayoutCenter();
		// At scale 2 the gap is 12 px.
		height(6 * scale + "px");

	}

}
