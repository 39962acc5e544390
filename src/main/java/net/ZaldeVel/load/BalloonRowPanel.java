package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BalloonRowPanel.
 */
final class BalloonRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new balloon row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BalloonRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		childLayoutHorizontal();
		height(22 * scale + "px");
		panel(new BalloonLabelPanel(this));
		panel(new BalloonCastCellPanel(this));
		panel(new BalloonReceiveCellPanel(this));

	}
}
