package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BoxReceiveCellPanel.
 */
final class BoxReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new box receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BoxReceiveCellPanel(final BoxRowPanel parent) {

		// A quarter of the row, the same width as the receive column title above.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new BoxReceiveCheckbox(this, "checkBoxReceiveShadowBox"));

	}
}
