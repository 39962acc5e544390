package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BallCastCellPanel.
 */
final class BallCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new ball cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BallCastCellPanel(final BallRowPanel parent) {

		// Cast and receive cells take a quarter each, after the half-width label.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new BallCastCheckbox(this, "checkBoxCastShadowBall"));

	}
}
