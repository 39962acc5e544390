/*
 * Wraps the slider with id "sliderPolar" in a 70%-wide panel with scaled left padding, so
 * RingPopup can look it up by that id.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class PolarSliderPanel extends PanelBuilder
{
	PolarSliderPanel(final PolarRowPanel parent)
	{
		width("70%");
		childLayoutHorizontal();
		paddingLeft( 10 * UiScale.scale + "px" );
		control(new PolarSliderBuilder(this, "sliderPolar", false ));
	}
}
