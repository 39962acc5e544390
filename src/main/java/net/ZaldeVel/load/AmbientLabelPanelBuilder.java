/*
 * Builds the left 70% label cell of the ambient row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AmbientLabelPanelBuilder extends PanelBuilder
{
	AmbientRowPanelBuilder rowPanel;

	AmbientLabelPanelBuilder(AmbientRowPanelBuilder row_)
	{
		super();
		// Must be set before the text builder below is created, because that builder reads
		// rowPanel to reach the localized strings.
		rowPanel = row_;
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		text(new AmbientSoundOnTextBuilder(this));
	}
}
