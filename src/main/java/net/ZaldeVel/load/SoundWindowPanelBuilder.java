/*
 * Stacks the whole sound window from top to bottom, separated by fixed gaps: a title bar, then the
 * helicopter, transmitter and ambient sections, and finally the button row. Each section is made
 * of rows and sliders.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SoundWindowPanelBuilder extends PanelBuilder
{
	/**
	 * Read by the descendant text builders to reach the popup's localizer.
	 */
	final SoundWindowBuilder windowBuilder;

	SoundWindowPanelBuilder(SoundWindowBuilder soundWindowBuilder_)
	{
		super();
		// Assigned before any child is constructed, because the children read it during their own
		// construction.
		windowBuilder = soundWindowBuilder_;
		childLayoutVertical();
		panel(new TitleBarPanelBuilder(this));
		panel(new TitleBarGapPanelBuilder(this));
		panel(new HelicopterSoundRowPanelBuilder(this));
		panel(new HelicopterRowGapPanelBuilder(this));
		panel(new HelicopterVolumeRowPanelBuilder(this));
		panel(new HelicopterVolumeGapPanelBuilder(this));
		panel(new HelicopterSliderRowPanelBuilder(this));
		panel(new HelicopterSliderGapPanelBuilder(this));
		panel(new DopplerFactorRowPanelBuilder(this));
		panel(new DopplerGapPanelBuilder(this));
		panel(new TransmitterBarPanelBuilder(this));
		panel(new TransmitterGapPanelBuilder(this));
		// The default constructors of SoundRowPanelBuilder and SliderRowPanelBuilder yield the
		// command-sound checkbox and slider ids.
		panel(new SoundRowPanelBuilder(this));
		panel(new SoundGapPanelBuilder(this));
		panel(new VolumeRowPanelBuilder(this));
		panel(new VolumeGapPanelBuilder(this));
		panel(new SliderRowPanelBuilder(this));
		panel(new CommandGapPanelBuilder(this));
		panel(new AmbientBarPanelBuilder(this));
		panel(new AmbientRowGapPanelBuilder(this));
		panel(new AmbientRowPanelBuilder(this));
		panel(new AmbientRowEndGapPanelBuilder(this));
		panel(new AmbientVolumeRowPanelBuilder(this));
		panel(new AmbientVolumeGapPanelBuilder(this));
		panel(new AmbientSliderRowPanelBuilder(this));
		panel(new ButtonGapPanelBuilder(this));
		panel(new ButtonRowPanelBuilder(this));
	}
}
