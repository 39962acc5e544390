package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class LineSpacerPanel.
 */
final class LineSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new line spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	LineSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the symbol and line rows.
		childLayoutCenter();
		// Only the height matters here; scale 2 gives 12px.
		height(6 * scale + "px");

	}

}
