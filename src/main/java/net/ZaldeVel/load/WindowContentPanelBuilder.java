/*
 * Builds the full-width, center-laid content panel for MainWindowBuilder.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindowContentPanelBuilder extends PanelBuilder
{

	WindowContentPanelBuilder(MainWindowBuilder mainWindowBuilder_)
	{
		super();
		// Assigned before the child builder is constructed with this.
		windowBuilder = mainWindowBuilder_;
		width("100%");
		childLayoutCenter();
		panel(new SoundOptionsTextPanelBuilder(this));
	}

	final MainWindowBuilder windowBuilder;
}
