/*
 * Fills the row's remaining 30% with the right-aligned text that shows the polar value.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PolarValuePanel extends PanelBuilder
{
	PolarValuePanel(final PolarRowPanel parent)
	{
		width("30%");
		childLayoutVertical();
		alignRight();
		text(new PolarValueText(this, "sliderPolarValue"));
	}
}
