package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * OK and Cancel side by side in one 22px row; the button ids are the ones the popup subscribes
 * to.
 */
final class ButtonRowPanelBuilder extends PanelBuilder
{
	ButtonRowPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		super();
		width("100%");
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		// Labels come from the sound popup's strings through the window builder. OK is added
		// first, so it sits left of Cancel.
		control(new HalfWidthButtonBuilder(this, "soundButtonOk", parent_.windowBuilder.soundPopup.strings.getString("buttonOK")));
		control(new HalfWidthButtonBuilder(this, "soundButtonCancel", parent_.windowBuilder.soundPopup.strings.getString("buttonCancel")));
	}
}
