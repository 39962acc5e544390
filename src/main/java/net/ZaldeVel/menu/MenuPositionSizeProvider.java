package net.ZaldeVel.menu;

import net.ZaldeVel.nifty.FontManager;

/**
 * Provides dimensions of submenu to define HUD positional text options.
 */
public final class MenuPositionSizeProvider implements SizeProvider {

	private HudOptionsScreen owner;

	protected MenuPositionSizeProvider(HudOptionsScreen screen) {
		this.owner = screen;
	}

	@Override
	public int computeMaxWidth() {
		// fetch current localizer
		owner.localizer = net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer();
		// get array with options strings:
		String[] options = new String[3];
		options[0] = owner.localizer.getString("menuHUDPosition");
		options[1] = owner.localizer.getString("menuHUDPositionAfterglow");
		options[2] = owner.localizer.getString("menuHUDHeight");

		// determine width of longest text
		float maxWidth = 30f;

		for (int i = 0; i < 3; i++) {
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
