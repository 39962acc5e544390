/*
 * Heading in the helixtext style showing localized torqueDetails, found five parent links up.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class TorqueDetailsText extends TextBuilder {
	TorqueDetailsText(final TorqueDetailsPanel textHolder) {
		style("helixtext");
		text(textHolder.parent.parent.parent.parent.parent.popup.localizer.getString("torqueDetails"));
	}
}
