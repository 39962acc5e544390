/*
 * Builds a horizontal slider row, with a 70% slider cell next to a 30% percentage readout, each
 * under an id the caller supplies.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

class SliderRowPanelBuilder extends PanelBuilder
{
	SliderRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// With no ids given, it builds the command-sound row, whose slider and readout ids the
		// popup looks up.
		this(parent_, "sliderCommandSound", "sliderCommandSoundValue");
	}

	SliderRowPanelBuilder(SoundWindowPanelBuilder parent_, String sliderId, String valueId)
	{
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new SliderPanelBuilder(this, sliderId));
		panel(new SliderValuePanelBuilder(this, valueId));
	}
}
