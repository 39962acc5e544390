/*
 * Builds the left-padded cell that holds the volume label.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class VolumeLabelPanelBuilder extends PanelBuilder
{
	VolumeRowPanelBuilder rowPanel;

	VolumeLabelPanelBuilder(VolumeRowPanelBuilder row_)
	{
		super();
		// Set before the text child is built, because that child reads it to find the localizer.
		rowPanel = row_;
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		text(new VolumeTextBuilder(this));
	}
}
