/*
 * Wraps the slider with id "sliderAzimuth" in a 70%-wide panel with scaled left padding, so
 * RingPopup can look it up by that id.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AzimuthSliderPanel extends PanelBuilder
{
	AzimuthSliderPanel(final AzimuthRowPanel parent)
	{
		width("70%");
		childLayoutHorizontal();
		paddingLeft( 10 * UiScale.scale + "px" );
		control(new AzimuthSliderBuilder(this, "sliderAzimuth", false ));
	}
}
