/*
 * Builds the helixbar-styled header bar for the ambient-sound section; its caption text is
 * resolved through the parent panel reference stored here.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AmbientBarPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	AmbientBarPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		parentPanel = parent_;
		childLayoutVertical();
		style("helixbar");
		text(new AmbientTextBuilder(this));
	}
}
