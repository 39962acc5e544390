package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class ContinueTrainingButton extends ButtonBuilder {
	/**
	 * The same size as CloseButton; being focusable is the only difference.
	 */
	ContinueTrainingButton(final TrainingPanel row, final String id, final String title) {
		super(id, title);
		// The star width lets the two buttons share the row space left beside the spacer.
		width("*");
		height(22 * UiScale.scale + "px");
		// This button can take keyboard focus.
		focusable(true);
	}
}
