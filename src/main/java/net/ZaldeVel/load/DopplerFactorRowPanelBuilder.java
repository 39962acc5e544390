package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A label on the left (70%) and the Doppler factor field on the right (30%) in one 22px row.
 */
final class DopplerFactorRowPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	DopplerFactorRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		// Set before the children are built, since the label reads it while being constructed.
		parentPanel = parent_;
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		// Label first, then field. The 70% and 30% widths fill the row.
		panel(new DopplerFactorLabelPanelBuilder(this));
		panel(new DopplerFactorFieldPanelBuilder(this));
	}
}
