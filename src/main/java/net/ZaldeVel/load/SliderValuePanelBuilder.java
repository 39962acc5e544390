/*
 * Builds the right-aligned 30% cell of a slider row, holding the percentage text under the given
 * element id.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderValuePanelBuilder extends PanelBuilder
{
	SliderValuePanelBuilder(SliderRowPanelBuilder sliderRowPanel, String valueId)
	{
		width("30%");
		childLayoutVertical();
		alignRight();
		text(new SliderValueTextBuilder(this, valueId));
	}
}
