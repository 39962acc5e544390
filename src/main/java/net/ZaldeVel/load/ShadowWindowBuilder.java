package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The Class ShadowWindowBuilder.
 */
final class ShadowWindowBuilder extends WindowBuilder {

	/** The dialog. */
	ShadowDialog dialog;

	/**
	 * Instantiates a new shadow window builder.
	 * 
	 * @param dialog
	 *            the dialog
	 * @param id
	 *            the id
	 * @param title
	 *            the title
	 */
	ShadowWindowBuilder(final ShadowDialog dialog, final String id,
			final String title) {

		// The id "windowShadow" must match the topic the dialog subscribes to for
		// WindowClosedEvent.
		super(id, title);

		this.dialog = dialog;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// Centres the window: for example, a 1280-pixel-wide root and a 320-pixel dialog give x =
		// 640 - 160 = 480.
		x(dialog.owner.getDisplay().getWidth() / 2 - dialog.popupWidth / 2
				+ "px");
		y(dialog.owner.getDisplay().getHeight() / 2
				- dialog.popupHeight / 2 + "px");
		width(dialog.popupWidth + "px");
		height(dialog.popupHeight + "px");
		panel(new ShadowContentPanel(this));

	}

}
