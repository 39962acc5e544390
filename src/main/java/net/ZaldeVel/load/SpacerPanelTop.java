package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SpacerPanelTop.
 */
final class SpacerPanelTop extends PanelBuilder {

	/**
	 * Instantiates a new spacer panel top.
	 */
	SpacerPanelTop(final SoundWindowPanelBuilder parent) {

		// Builds a fixed six-pixel gap, scaled by the display factor, that separates rows
		// vertically; the parent host is not used.
		childLayoutCenter();
		height(6 * scale + "px");

	}

}
