package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class AzimuthHeaderText extends TextBuilder
{
	AzimuthHeaderText( final AzimuthHeaderPanel parent )
	{
		super();
		this.style("helixtext");
		// This reaches the popup's localizer through the root builder's owner chain.
		this.text(parent.root.owner.dialog.window.popup.localizer.getString("azimuthAngle"));
	}
}
