package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Takes 70% of the row; the left padding lines the label up with the labels above.
 */
final class DopplerFactorLabelPanelBuilder extends PanelBuilder
{
	DopplerFactorRowPanelBuilder rowPanel;

	DopplerFactorLabelPanelBuilder(DopplerFactorRowPanelBuilder row_)
	{
		super();
		// Kept so the label text can reach the sound popup's strings through the row.
		rowPanel = row_;
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		text(new DopplerFactorTextBuilder(this));
	}
}
