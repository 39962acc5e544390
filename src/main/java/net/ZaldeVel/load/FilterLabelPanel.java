package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class FilterLabelPanel.
 */
final class FilterLabelPanel extends PanelBuilder {

	/** The parent. */
	FilterRowPanel parent;

	/**
	 * Instantiates a new filter label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	FilterLabelPanel(final FilterRowPanel parent) {

		// Kept so the label text can walk up to the dialog's localizer.
		this.parent = parent;

		// Half the row, like the label column of the rows above.
		width("50%");
		childLayoutHorizontal();
		// The scaled 10px padding on each side matches the other rows' label panels.
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new FilterLabelText(this));

	}
}
