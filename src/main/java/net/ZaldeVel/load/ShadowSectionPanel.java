package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.nifty.ColorPalette;

/**
 * The Class ShadowSectionPanel.
 */
final class ShadowSectionPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new shadow section panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ShadowSectionPanel(final ShadowContentPanel parent) {

		this.parent = parent;

		width("100%");
		// Fixed height of 140 scaled pixels; the text is centred inside it.
		height(140 * scale + "px");
		focusable(false);
		childLayoutCenter();
		backgroundColor(ColorPalette.popupBackground);
		text(new ShadowSectionText(this));

	}

}
