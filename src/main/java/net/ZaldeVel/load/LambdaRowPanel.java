package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class LambdaRowPanel.
 */
final class LambdaRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new lambda row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	LambdaRowPanel(final ShadowContentPanel parent) {

		// Keeps the content panel so the label can walk up the chain to the dialog's localizer.
		this.parent = parent;

		// The label panel and the field panel each take 50%, so together they fill the row.
		childLayoutHorizontal();
		// Scale 1 gives 22px, matching the label text's height.
		height(22 * scale + "px");
		panel(new LambdaLabelPanel(this));
		panel(new LambdaFieldPanel(this));

	}
}
