package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BalloonLabelPanel.
 */
final class BalloonLabelPanel extends PanelBuilder {

	/** The parent. */
	BalloonRowPanel parent;

	/**
	 * Instantiates a new balloon label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BalloonLabelPanel(final BalloonRowPanel parent) {

		this.parent = parent;

		// The row splits 50% for the label and 25% each for the cast and receive cells, which adds
		// up to the full width.
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new BalloonLabelText(this));

	}
}
