package net.ZaldeVel.load;

/**
 * The helicopter volume slider and its percent readout; the ids match the popup's lookups.
 */
final class HelicopterSliderRowPanelBuilder extends SliderRowPanelBuilder
{
	HelicopterSliderRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// Renaming either id breaks the popup's lookups of the slider and its readout.
		super(parent_, "sliderSound", "sliderSoundValue");
	}
}
