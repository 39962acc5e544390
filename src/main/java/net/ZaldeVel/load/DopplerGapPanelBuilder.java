/*
 * Builds a spacer sixteen units tall times the UI scale that follows the doppler factor row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class DopplerGapPanelBuilder extends PanelBuilder
{

	DopplerGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		height(16 * UiScale.scale + "px");
	}
}
