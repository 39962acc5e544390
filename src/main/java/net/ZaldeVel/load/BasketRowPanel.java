package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BasketRowPanel.
 */
final class BasketRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new basket row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BasketRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		childLayoutHorizontal();
		// Label half, then cast and receive quarters: 50 + 25 + 25 = 100 %.
		height(22 * scale + "px");
		panel(new BasketLabelPanel(this));
		panel(new BasketCastCellPanel(this));
		panel(new BasketReceiveCellPanel(this));

	}
}
