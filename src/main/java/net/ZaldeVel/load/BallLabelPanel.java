package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BallLabelPanel.
 */
final class BallLabelPanel extends PanelBuilder {

	/** The parent. */
	BallRowPanel parent;

	/**
	 * Instantiates a new ball label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BallLabelPanel(final BallRowPanel parent) {

		// Kept for BallLabelText's walk up to the localizer.
		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		// 10 px padding each side at scale 1, 20 px at scale 2.
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new BallLabelText(this));

	}
}
