/*
 * Heading in the helixtext style showing localized controlAlgorithm, reached two parent links up.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmText extends TextBuilder {
	ControlAlgorithmText(final ControlAlgorithmPanel textHolder) {
		style("helixtext");
		text(textHolder.parent.parent.popup.localizer.getString("controlAlgorithm"));
	}
}
