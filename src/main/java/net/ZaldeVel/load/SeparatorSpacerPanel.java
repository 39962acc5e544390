package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SeparatorSpacerPanel.
 */
final class SeparatorSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new separator spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	SeparatorSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the line row and the separator.
		childLayoutCenter();
		// Only the height matters here; scale 2 gives 12px.
		height(6 * scale + "px");

	}

}
