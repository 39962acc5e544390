package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SymbolSpacerPanel.
 */
final class SymbolSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new symbol spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	SymbolSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the rotor and symbol rows.
		childLayoutCenter();
		// The row has no children; only its height, 12 px at scale 2, matters.
		height(6 * scale + "px");

	}

}
