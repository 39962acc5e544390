package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class FilterSpacerPanel.
 */
final class FilterSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new filter spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	FilterSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the intensity and edge-filter rows.
		childLayoutCenter();
		// At scale 1 this is 6px, at scale 2 "12px". It has no children.
		height(6 * scale + "px");

	}

}
