/*
 * Configures a horizontal azimuth slider of scaled height, ranging from -180 to 180 and starting
 * at 0, moved by 2 both when dragged and when its buttons are clicked.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

final class AzimuthSliderBuilder extends SliderBuilder
{
	AzimuthSliderBuilder(final AzimuthSliderPanel parent,
			final String id,
			final boolean vertical)
	{
		super(id, false);
		height( 22 * UiScale.scale + "px");
		this.min(-180);
		this.max(180);
		this.initial(0);
		this.stepSize(2);
		this.buttonStepSize(2);
	}
}
