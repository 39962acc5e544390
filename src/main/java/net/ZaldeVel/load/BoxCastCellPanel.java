package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BoxCastCellPanel.
 */
final class BoxCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new box cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BoxCastCellPanel(final BoxRowPanel parent) {

		// Cast and receive cells take a quarter each, after the half-width label.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new BoxCastCheckbox(this, "checkBoxCastShadowBox"));

	}
}
