package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BallRowPanel.
 */
final class BallRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new ball row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BallRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		childLayoutHorizontal();
		// Label half, then cast and receive quarters: 50 + 25 + 25 = 100 %.
		height(22 * scale + "px");
		panel(new BallLabelPanel(this));
		panel(new BallCastCellPanel(this));
		panel(new BallReceiveCellPanel(this));

	}
}
