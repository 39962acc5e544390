/*
 * Configures a horizontal polar slider of scaled height, ranging from 0 to 90 and starting at 0,
 * moved by 1 both when dragged and when its buttons are clicked.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

final class PolarSliderBuilder extends SliderBuilder
{
	{
		// This instance initializer runs right after super(id, false) and before the constructor
		// body sets the height.
		this.min(0);
		this.max(90);
		this.initial(0);
		this.stepSize(1);
		this.buttonStepSize(1);
	}

	PolarSliderBuilder(final PolarSliderPanel parent,
			final String id,
			final boolean vertical)
	{
		super(id, false);
		height( 22 * UiScale.scale + "px");
	}
}
