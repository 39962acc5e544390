package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class IntensityLabelPanel.
 */
final class IntensityLabelPanel extends PanelBuilder {

	/** The parent. */
	IntensityRowPanel parent;

	/**
	 * Instantiates a new intensity label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	IntensityLabelPanel(final IntensityRowPanel parent) {

		// Kept so IntensityLabelText can walk through it to the dialog's localizer.
		this.parent = parent;

		// Half the row, like the label column of the object rows above.
		width("50%");
		childLayoutHorizontal();
		// The padding is scaled on both sides; at scale 2 each side is 20px.
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new IntensityLabelText(this));

	}
}
