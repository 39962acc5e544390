package net.ZaldeVel.load;

/**
 * The on/off row of the helicopter section; its checkbox is "checkBoxSoundAktiv".
 */
final class HelicopterSoundRowPanelBuilder extends SoundRowPanelBuilder
{
	HelicopterSoundRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// Renaming this id breaks lookups of the helicopter on/off checkbox.
		super(parent_, "checkBoxSoundAktiv");
	}
}
