package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The Class StartServerWindowBuilder.
 */
final class StartServerWindowBuilder extends WindowBuilder {

	/** The dialog. */
	StartServerDialog dialog;

	/**
	 * Instantiates a new start server window builder.
	 * 
	 * @param dialog
	 *            the dialog
	 * @param id
	 *            the id
	 * @param title
	 *            the title
	 */
	StartServerWindowBuilder(final StartServerDialog dialog, final String id,
			final String title) {

		super(id, title);

		this.dialog = dialog;

		set("closeable", "false");
		focusable(false);
		// Centres the window on the display.
		x(dialog.owner.getDisplay().getWidth() / 2 - dialog.popupWidth / 2
				+ "px");
		// Integer division: with a display 1920 wide and a popup 840 wide, x = 960 - 420 = 540 px.
		y(dialog.owner.getDisplay().getHeight() / 2
				- dialog.popupHeight / 2 + "px");
		// The same popupWidth and popupHeight as the centring above, so the window lands centred.
		width(dialog.popupWidth + "px");
		height(dialog.popupHeight + "px");
		panel(new StartServerContentPanel(this));

	}

}
