/*
 * Right-hand 30% cell of the Doppler factor row; it holds the text field whose id is
 * soundDopplerFactor.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DopplerFactorFieldPanelBuilder extends PanelBuilder
{
	DopplerFactorFieldPanelBuilder(DopplerFactorRowPanelBuilder parent_)
	{
		width("30%");
		childLayoutVertical();
		control(new DopplerFactorTextFieldBuilder(this, "soundDopplerFactor"));
	}
}
