/*
 * Builds a button at 48% of its row's width with five scaled units of margin on each side, leaving
 * room for a second such button beside it.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class HalfWidthButtonBuilder extends ButtonBuilder
{
	HalfWidthButtonBuilder(ButtonRowPanelBuilder row, String label, String text)
	{
		super(label, text);
		width("48%");
		height(22 * UiScale.scale + "px");
		marginLeft(5 * UiScale.scale + "px");
		marginRight(5 * UiScale.scale + "px");
	}
}
