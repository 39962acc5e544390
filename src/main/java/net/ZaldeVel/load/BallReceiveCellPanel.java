package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BallReceiveCellPanel.
 */
final class BallReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new ball receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BallReceiveCellPanel(final BallRowPanel parent) {

		// Receive cell: the last quarter of the row.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new BallReceiveCheckbox(this, "checkBoxReceiveShadowBall"));

	}
}
