/*
 * Configures a non-focusable, right-aligned drop-down of scaled height that shows up to four
 * items; RingPopup adds its items later.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.menu.UiScale;

final class KindDropDown extends DropDownBuilder
{
	KindDropDown( final KindDropDownPanel parent, final String id )
	{
		super(id);
		alignRight();
		set("displayItems", "4");
		focusable(false);
		height( 22 * UiScale.scale + "px");
	}
}
