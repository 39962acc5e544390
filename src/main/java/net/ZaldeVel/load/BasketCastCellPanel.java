package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BasketCastCellPanel.
 */
final class BasketCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new basket cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BasketCastCellPanel(final BasketRowPanel parent) {

		// Cast and receive cells take a quarter each, after the half-width label.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new BasketCastCheckbox(this, "checkBoxCastShadowBasket"));

	}
}
