package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.FontManager;

/**
 * Dimension/size computation for submenu flight-infos in HUD options.
 */
public final class FlightInfoSizeProvider implements SizeProvider {

	private HudOptionsScreen owner;


	protected FlightInfoSizeProvider(HudOptionsScreen screen) {
		this.owner = screen;
	}

	@Override
	public int computeMaxWidth() {
		// fetch current localizer
		owner.localizer = net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer();
		// get array with options strings:
		String[] options = new String[5];
		options[0] = owner.localizer.getString("showRpm");
		options[1] = owner.localizer.getString("showPitch");
		options[2] = owner.localizer.getString("showAltimeter");
		options[3] = owner.localizer.getString("showSpeedmeter");
		options[4] = owner.localizer.getString("showFlightMode");

		// determine width of longest text
		float maxWidth = 30f;

		for (int i = 0; i < 5; i++) {
			float curWidth = FontManager.getInstance().measureWidth(options[i]);
			// check for new maximum:
			if (curWidth > maxWidth) {
				maxWidth = curWidth;
			}
		}
		// return width of longest text, with a small margin
		return (int) (Math.ceil(maxWidth) * 1.2f);

	}


}
