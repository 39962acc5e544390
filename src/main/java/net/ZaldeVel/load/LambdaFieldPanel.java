package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class LambdaFieldPanel.
 */
final class LambdaFieldPanel extends PanelBuilder {

	/**
	 * Instantiates a new lambda field panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	LambdaFieldPanel(final LambdaRowPanel parent) {

		// The other half of the row, beside the label.
		width("50%");
		// The vertical layout lets the 100%-wide text field fill this 50% column.
		childLayoutVertical();
		// The id "shadowLambda" must match the lookups in the dialog and the button listener.
		control(new LambdaTextField(this, "shadowLambda"));

	}
}
