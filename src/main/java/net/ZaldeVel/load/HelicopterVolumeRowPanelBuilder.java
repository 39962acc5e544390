package net.ZaldeVel.load;

/**
 * The volume label row of the helicopter section.
 */
final class HelicopterVolumeRowPanelBuilder extends VolumeRowPanelBuilder
{
	HelicopterVolumeRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// Only the parent is passed; this row's layout lives in VolumeRowPanelBuilder.
		super(parent_);
	}
}
