/*
 * Builds the left half of the kind row, which holds the localized kind caption padded by 10 scaled
 * pixels on each side.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class KindLabelPanel extends PanelBuilder
{
	KindRowBuilder	parent;

	KindLabelPanel( final KindRowBuilder parent )
	{
		super();
		// This must come before text(...), because KindLabelText reads parent.parent in its
		// constructor.
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		paddingLeft( 10 * UiScale.scale + "px" );
		paddingRight( 10 * UiScale.scale + "px" );
		text(new KindLabelText(this));
	}
}
