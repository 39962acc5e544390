package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class IntensityFieldPanel.
 */
final class IntensityFieldPanel extends PanelBuilder {

	/**
	 * Instantiates a new intensity field panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	IntensityFieldPanel(final IntensityRowPanel parent) {

		// The other half of the row, beside the label.
		width("50%");
		// The vertical layout lets the 100%-wide text field fill this 50% column.
		childLayoutVertical();
		// The id "shadowIntensity" must match the lookups in the dialog and the button listener.
		control(new IntensityTextField(this, "shadowIntensity"));

	}
}
