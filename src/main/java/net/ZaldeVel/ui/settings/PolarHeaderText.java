package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class PolarHeaderText extends TextBuilder
{
	PolarHeaderText( final PolarHeaderPanel parent )
	{
		super();
		this.style("helixtext");
		// This reaches the popup's localizer through three parent levels above the root builder.
		this.text(parent.bar.parent.parent.parent.popup.config.getString("polarAngle"));
	}
}
