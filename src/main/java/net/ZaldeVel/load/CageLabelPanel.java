package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class CageLabelPanel.
 */
final class CageLabelPanel extends PanelBuilder {

	/** The parent. */
	CageRowPanel parent;

	/**
	 * Instantiates a new cage label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	CageLabelPanel(final CageRowPanel parent) {

		// Kept so the label text can reach the localizer through this panel.
		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		// The scaled 10px left padding matches the object column title's, so the texts line up.
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new CageLabelText(this));

	}
}
