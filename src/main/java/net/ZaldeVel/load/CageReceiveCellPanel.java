package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class CageReceiveCellPanel.
 */
final class CageReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new cage receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	CageReceiveCellPanel(final CageRowPanel parent) {

		// A quarter of the row, the same width as the receive column title above.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new CageReceiveCheckbox(this, "checkBoxReceiveShadowCage"));

	}
}
