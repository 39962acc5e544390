package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BalloonReceiveCellPanel.
 */
final class BalloonReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new balloon receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BalloonReceiveCellPanel(final BalloonRowPanel parent) {

		width("25%");
		childLayoutVertical();
		// This id must match the receive-balloon lookups in the dialog and the listener.
		control(new BalloonReceiveCheckbox(this, "checkBoxReceiveShadowBalloon"));

	}
}
