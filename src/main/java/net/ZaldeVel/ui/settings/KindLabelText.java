package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

/**
 * A single-line caption, 22px scaled high, drawn in black in the shared font.
 */
final class KindLabelText extends TextBuilder
{
	KindLabelText( final KindLabelPanel parent )
	{
		super();
		this.height( 22 * UiScale.scale + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// This walks the parent links up to the popup to reach its localizer. Changing the nesting
		// of the builders breaks this chain.
		this.text(parent.parent.root.owner.dialog.window.popup.localizer.getString("ringKind"));
	}
}
