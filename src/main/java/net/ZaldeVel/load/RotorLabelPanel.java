package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class RotorLabelPanel.
 */
final class RotorLabelPanel extends PanelBuilder {

	/** The parent. */
	RotorRowPanel parent;

	/**
	 * Instantiates a new rotor label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	RotorLabelPanel(final RotorRowPanel parent) {

		// Kept so RotorLabelText can walk through it to the dialog's localizer.
		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		// The padding is scaled on both sides; at scale 2 each side is 20px.
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new RotorLabelText(this));

	}
}
