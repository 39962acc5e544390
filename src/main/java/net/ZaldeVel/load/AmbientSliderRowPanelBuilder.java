package net.ZaldeVel.load;

/**
 * The ambient volume slider and its percent readout; the ids match the popup's lookups.
 */
final class AmbientSliderRowPanelBuilder extends SliderRowPanelBuilder
{
	/**
	 * Slider id first, then the id of its value text.
	 */
	AmbientSliderRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super(parent_, "sliderAmbientSound", "sliderAmbientSoundValue");
	}
}
