/*
 * Holds the shape drop-down "dropDownStaticKind" in the right half of the kind row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class KindDropDownPanel extends PanelBuilder
{
	KindDropDownPanel( final KindRowBuilder parent )
	{
		width("50%");
		childLayoutVertical();
		control(new KindDropDown(this, "dropDownStaticKind" ));
	}
}
