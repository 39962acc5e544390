/*
 * Builds the ambient row's right-aligned checkbox, twenty units square times the UI scale, under
 * the id the popup looks up to seed and read it.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.menu.UiScale;

final class AmbientCheckboxBuilder extends CheckboxBuilder
{

	AmbientCheckboxBuilder(AmbientCheckboxColumnPanelBuilder parent_, String idName)
	{
		super(idName);
		alignRight();
		height(20 * UiScale.scale + "px");
		width(20 * UiScale.scale + "px");
	}
}
