/*
 * Builds the transmitter section's header bar, stacking its caption vertically; the caption
 * resolves its text through parentPanel.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TransmitterBarPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	TransmitterBarPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		parentPanel = parent_;
		childLayoutVertical();
		style("helixbar");
		text(new TransmitterTextBuilder(this));
	}
}
