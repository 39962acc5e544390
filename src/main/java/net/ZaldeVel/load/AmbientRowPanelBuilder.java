/*
 * Builds the ambient on/off row, laying a 70% label cell and a 30% checkbox column side by side.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AmbientRowPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	AmbientRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		// Assigned before the child panels are built, since the label text reads it during
		// construction.
		parentPanel = parent_;
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new AmbientLabelPanelBuilder(this));
		panel(new AmbientCheckboxColumnPanelBuilder(this));
	}
}
