package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**a window builder for the button assignment dialog*/
final class ButtonAssignWindowBuilder extends WindowBuilder
{
	/**call the super constructor and center the window at the dialog's size*/
	ButtonAssignWindowBuilder(ButtonAssignDialog dialog, String id, String title)
	{
		// hideOnClose hides the window on close rather than removing it, and dragging and dropping
		// are disabled.
		super(id, title);
		
		this.set("revert", "false");
		this.set("drop", "false");
		this.set("hideOnClose", "true");
		this.focusable(false);
		
		// Centres the window: for example, an 800-wide viewport and a 598-wide popup give x = 400
		// - 299 = 101px. Integer division is used if the operands are ints.
		this.x(dialog.host.getDisplay().getWidth() / 2 - dialog.popupWidth / 2 + "px");
		this.y(dialog.host.getDisplay().getHeight() / 2 - dialog.popupHeight / 2 + "px");
		this.width(dialog.popupWidth + "px");
		this.height(dialog.popupHeight + "px");
		
	}
}
