/*
 * Builds a sound on/off row, with a 70% label cell and a 30% checkbox column that uses the given
 * checkbox id.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

class SoundRowPanelBuilder extends PanelBuilder
{
	SoundWindowPanelBuilder parentPanel;

	SoundRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// With no id given, it builds the command-sound toggle, checkBoxCommandSoundAktiv, which
		// the popup seeds and the OK handler reads.
		this(parent_, "checkBoxCommandSoundAktiv");
	}

	SoundRowPanelBuilder(SoundWindowPanelBuilder parent_, String checkBoxId)
	{
		super();
		parentPanel = parent_;
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new SoundLabelPanelBuilder(this));
		panel(new SoundCheckboxColumnPanelBuilder(this, checkBoxId));
	}
}
