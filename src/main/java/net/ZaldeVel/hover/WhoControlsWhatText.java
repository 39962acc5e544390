/*
 * Heading in the helixtext style showing localized whoControlsWhat, reached four parent links up
 * from TorqueTextHolder.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class WhoControlsWhatText extends TextBuilder {
	WhoControlsWhatText(final TorqueTextHolder textHolder) {
		style("helixtext");
		text(textHolder.parent.parent.parent.parent.popup.localizer.getString("whoControlsWhat"));
	}
}
