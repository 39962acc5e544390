package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BasketLabelPanel.
 */
final class BasketLabelPanel extends PanelBuilder {

	/** The parent. */
	BasketRowPanel parent;

	/**
	 * Instantiates a new basket label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BasketLabelPanel(final BasketRowPanel parent) {

		// Kept for BasketLabelText's walk up to the localizer.
		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		// 10 px padding each side at scale 1, 20 px at scale 2.
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new BasketLabelText(this));

	}
}
