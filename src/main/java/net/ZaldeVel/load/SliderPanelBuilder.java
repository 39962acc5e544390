/*
 * Builds the left 70% cell of a slider row, holding a horizontal 0 to 100 volume slider under the
 * id passed in, which the popup and listeners match.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class SliderPanelBuilder extends PanelBuilder
{
	SliderPanelBuilder(SliderRowPanelBuilder sliderRowPanel_, String sliderId)
	{
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		control(new VolumeSliderBuilder(this, sliderId, false));
	}
}
