package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ShadowRowReceiveCellPanel.
 */
final class ShadowRowReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new shadow row receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ShadowRowReceiveCellPanel(final ShadowRowPanel parent) {

		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new ShadowRowReceiveCheckbox(this, "checkBoxReceiveShadowCage"));

	}
}
