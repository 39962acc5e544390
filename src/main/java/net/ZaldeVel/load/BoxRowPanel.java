package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BoxRowPanel.
 */
final class BoxRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new box row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BoxRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		childLayoutHorizontal();
		height(22 * scale + "px");
		// The horizontal layout places children in the order added. This must stay label, cast,
		// receive to match the column titles.
		panel(new BoxLabelPanel(this));
		panel(new BoxCastCellPanel(this));
		panel(new BoxReceiveCellPanel(this));

	}
}
