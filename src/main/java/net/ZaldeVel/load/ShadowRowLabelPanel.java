package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ShadowRowLabelPanel.
 */
final class ShadowRowLabelPanel extends PanelBuilder {

	/** The parent. */
	ShadowRowPanel parent;

	/**
	 * Instantiates a new shadow row label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ShadowRowLabelPanel(final ShadowRowPanel parent) {

		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new ShadowRowLabelText(this));

	}
}
