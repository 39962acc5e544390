/*
 * Builds the left 70% label cell of a sound row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class SoundLabelPanelBuilder extends PanelBuilder
{
	SoundRowPanelBuilder rowPanel;

	SoundLabelPanelBuilder(SoundRowPanelBuilder row_)
	{
		super();
		// Stored before the text child is built, because SoundOnTextBuilder reads it to reach the
		// localizer.
		rowPanel = row_;
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		text(new SoundOnTextBuilder(this));
	}
}
