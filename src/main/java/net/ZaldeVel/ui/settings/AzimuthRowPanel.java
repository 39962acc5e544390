package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A row of the azimuth section of the ring popup
 * 
 */
final class AzimuthRowPanel extends PanelBuilder
{
	/**
	 * Create the azimuth slider row.
	 * 
	 * @param parentPanel
	 *          the panel that will receive this panel
	 */
	AzimuthRowPanel(final RootPanelBuilder parentPanel)
	{
		// The row is 22px scaled, which matches the heights of the slider and the value text. The
		// slider takes 70% of the width and the value label takes 30%.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");

		panel(new AzimuthSliderPanel(this));
		panel(new AzimuthValuePanel(this));
	}
}
