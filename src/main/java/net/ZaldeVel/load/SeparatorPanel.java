package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SeparatorPanel.
 */
final class SeparatorPanel extends PanelBuilder {

	/**
	 * Instantiates a new separator panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	SeparatorPanel(final ShadowContentPanel parent) {

		// A thin black line that sets the object rows apart from the settings below.
		width("100%");
		// Scales with the UI, so scale 2 gives a 2px line.
		height(1 * scale + "px");
		// Nifty #RGBA shorthand: black, fully opaque.
		backgroundColor("#000f");

	}

}
