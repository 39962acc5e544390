package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BalloonCastCellPanel.
 */
final class BalloonCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new balloon cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BalloonCastCellPanel(final BalloonRowPanel parent) {

		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up,
		// "checkBoxCastShadowBalloon".
		control(new BalloonCastCheckbox(this, "checkBoxCastShadowBalloon"));

	}
}
