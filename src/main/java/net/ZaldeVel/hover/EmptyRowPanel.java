/*
 * Left half of a torque heading line, padded 10 px times UiScale.scale on each side, holding an
 * EmptyLabel text.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class EmptyRowPanel extends PanelBuilder {
	EmptyRowPanel(final TorqueHeadingLine parent) {
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		paddingRight(10 * UiScale.scale + "px");
		text(new EmptyLabel(this));
	}
}
