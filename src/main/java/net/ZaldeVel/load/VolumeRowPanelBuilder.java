/*
 * Builds a row, 22 units tall times the UI scale, that holds only the volume label and sits above
 * a slider row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

class VolumeRowPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	VolumeRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		parentPanel = parent_;
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new VolumeLabelPanelBuilder(this));
	}
}
