package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A row of the polar section of the ring popup.
 * 
 */
final class PolarRowPanel extends PanelBuilder
{	
	/**
	 * The slider takes 70% of the width and the value label takes 30%. Both fit within the 22px
	 * scaled row height.
	 */
	PolarRowPanel(final RootPanelBuilder parent)
	{
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new PolarSliderPanel(this));
		panel(new PolarValuePanel(this));
	}
}
