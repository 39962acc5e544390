package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class StopTrainingButton extends ButtonBuilder {
	StopTrainingButton(final TrainingPanel row, final String id, final String title) {
		// Ids are shared with the start layout, so one listener handles both layouts.
		super(id, title);
		// The star width shares the remaining row space with the other button.
		width("*");
		height(22 * UiScale.scale + "px");
	}
}
