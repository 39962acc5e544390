/*
 * Builds a horizontal volume slider that runs from 0 to 100 in steps of 1 and starts at 100; its
 * buttons move it by 2 per press.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

final class VolumeSliderBuilder extends SliderBuilder
{

	VolumeSliderBuilder(SliderPanelBuilder panelBuilder_, String theId_, boolean useVertical_)
	{
		super(theId_, false);
		height(22 * UiScale.scale + "px");
		min(0f);
		max(100f);
		initial(100f);
		stepSize(1f);
		buttonStepSize(2f);
	}
}
