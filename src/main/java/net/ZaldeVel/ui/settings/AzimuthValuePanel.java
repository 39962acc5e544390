/*
 * Fills the row's remaining 30% with the right-aligned text that shows the azimuth value.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AzimuthValuePanel extends PanelBuilder
{
	AzimuthValuePanel(final AzimuthRowPanel parent)
	{
		width("30%");
		childLayoutVertical();
		alignRight();
		text(new AzimuthValueText(this, "sliderAzimuthValue"));
	}
}
