package net.ZaldeVel.load;

/**
 * The volume label row of the ambient section.
 */
final class AmbientVolumeRowPanelBuilder extends VolumeRowPanelBuilder
{
	/**
	 * Adds nothing of its own; all of the layout comes from VolumeRowPanelBuilder.
	 */
	AmbientVolumeRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super(parent_);
	}
}
