package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SpacerPanelMiddle.
 */
final class SpacerPanelMiddle extends PanelBuilder {

	/**
	 * Instantiates a new spacer panel middle.
	 */
	SpacerPanelMiddle(final SoundWindowPanelBuilder parent) {

		// Same six-pixel scaled gap as the top spacer; the parent host is not used.
		childLayoutCenter();
		height(6 * scale + "px");

	}

}
