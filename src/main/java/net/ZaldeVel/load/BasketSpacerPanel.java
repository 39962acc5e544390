package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BasketSpacerPanel.
 */
final class BasketSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new basket spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BasketSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the pylon and basket rows.
		childLayoutCenter();
		// At scale 2 the gap is 12 px.
		height(6 * scale + "px");

	}

}
