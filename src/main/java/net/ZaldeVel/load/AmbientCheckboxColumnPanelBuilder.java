/*
 * Builds the right 30% column of the ambient row, holding the checkbox whose id the popup seeds
 * and the OK handler reads.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AmbientCheckboxColumnPanelBuilder extends PanelBuilder
{
	AmbientCheckboxColumnPanelBuilder(AmbientRowPanelBuilder parent_)
	{
		width("30%");
		childLayoutVertical();
		control(new AmbientCheckboxBuilder(this, "checkBoxAmbientSoundAktiv"));
	}
}
