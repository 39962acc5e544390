package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ArTimeRowPanel extends PanelBuilder {
	ArTimeLine parent;

	ArTimeRowPanel(final ArTimeLine parent) {
		// The row is kept so the label can walk up to the popup's localizer.
		this.parent = parent;
		// Half the row for the label; the drop-down panel beside it takes the rest.
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * UiScale.scale + "px");
		paddingRight(10 * UiScale.scale + "px");
		text(new ArTimeLabel(this));
	}
}
