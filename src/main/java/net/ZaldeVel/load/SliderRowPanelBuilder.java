package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class SliderRowPanelBuilder extends PanelBuilder
{
	/**
	 * Slider on the left and its percent readout on the right, in one 22px row.
	 */
	SliderRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new SliderPanelBuilder(this));
		panel(new SliderValuePanelBuilder(this));
	}
}
