/*
 * Builds the top bar in helixbar style; its caption reads the localizer through the stored parent
 * reference.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TitleBarPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	TitleBarPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		parentPanel = parent_;
		style("helixbar");
		text(new TitleTextBuilder(this));
	}
}
