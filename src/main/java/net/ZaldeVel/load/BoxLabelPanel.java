package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BoxLabelPanel.
 */
final class BoxLabelPanel extends PanelBuilder {

	/** The parent. */
	BoxRowPanel parent;

	/**
	 * Instantiates a new box label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BoxLabelPanel(final BoxRowPanel parent) {

		// Kept for BoxLabelText's walk up to the localizer.
		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new BoxLabelText(this));

	}
}
