/*
 * Lays out the shadow dialog's body as a single vertical stack: the header, the column titles, a
 * spacer before each object row, then the lambda, intensity and filter rows and finally the button
 * row. The order of the calls below is the on-screen order from top to bottom.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ShadowContentPanel.
 */
final class ShadowContentPanel extends PanelBuilder {

	/** The window. */
	final ShadowWindowBuilder window;

	/**
	 * Instantiates a new shadow content panel.
	 * 
	 * @param window
	 *            the window
	 */
	ShadowContentPanel(final ShadowWindowBuilder window) {

		// Stored before any child is built, because descendants read it inside their own
		// constructors; for example, BalloonLabelText follows
		// parent.parent.parent.window.dialog.localizer.
		this.window = window;

		childLayoutVertical();
		panel(new ShadowHeaderPanel(this));
		panel(new TitleSpacerPanel(this));
		panel(new ColumnTitleRowPanel(this));
		panel(new HeliSpacerPanel(this));
		panel(new HeliRowPanel(this));
		panel(new BoxSpacerPanel(this));
		panel(new BoxRowPanel(this));
		panel(new BallSpacerPanel(this));
		panel(new BallRowPanel(this));
		panel(new BalloonSpacerPanel(this));

		// The balloon row holds the label and the checkboxes checkBoxCastShadowBalloon and
		// checkBoxReceiveShadowBalloon, which the dialog and its button listener look up by id.
		panel(new BalloonRowPanel(this));

		panel(new CageSpacerPanel(this));
		panel(new CageRowPanel(this));
		panel(new PylonSpacerPanel(this));
		panel(new PylonRowPanel(this));
		panel(new BasketSpacerPanel(this));
		panel(new BasketRowPanel(this));

		panel(new RotorSpacerPanel(this));
		panel(new RotorRowPanel(this));
		panel(new SymbolSpacerPanel(this));
		panel(new SymbolRowPanel(this));
		panel(new LineSpacerPanel(this));
		panel(new LineRowPanel(this));

		panel(new SeparatorSpacerPanel(this));
		panel(new SeparatorPanel(this));
		panel(new LambdaSpacerPanel(this));
		panel(new LambdaRowPanel(this));
		panel(new IntensitySpacerPanel(this));
		panel(new IntensityRowPanel(this));
		panel(new FilterSpacerPanel(this));
		panel(new FilterRowPanel(this));

		panel(new ButtonSpacerPanel(this));
		panel(new ButtonRowPanel(this));

	}

}
