package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The right 30% column; the id passed in must match the lookup in the popup.
 */
final class SoundCheckboxColumnPanelBuilder extends PanelBuilder
{
	SoundCheckboxColumnPanelBuilder(SoundRowPanelBuilder parent_, String checkBoxId)
	{
		width("30%");
		childLayoutVertical();
		control(new SoundCheckboxBuilder(this, checkBoxId));
	}
}
