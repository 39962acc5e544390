package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BasketReceiveCellPanel.
 */
final class BasketReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new basket receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BasketReceiveCellPanel(final BasketRowPanel parent) {

		// Receive cell: the last quarter of the row, after the label half and the cast quarter.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new BasketReceiveCheckbox(this, "checkBoxReceiveShadowBasket"));

	}
}
