/*
 * Builds a right-aligned checkbox, twenty units square times the UI scale, under the caller's id,
 * which the popup uses to find it.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.menu.UiScale;

final class SoundCheckboxBuilder extends CheckboxBuilder
{

	SoundCheckboxBuilder(SoundCheckboxColumnPanelBuilder parent_, String idName)
	{
		super(idName);
		alignRight();
		height(20 * UiScale.scale + "px");
		width(20 * UiScale.scale + "px");
	}
}
