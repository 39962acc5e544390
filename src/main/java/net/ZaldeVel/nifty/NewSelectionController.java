package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Controller of the NewSelectionControl (Interface/helix-controls.xml), the preview of the content
 * picker's selected entry: it only scales the control, the picker fills its image (#image) and
 * text (#scrollText#text).
 */
public final class NewSelectionController implements Controller
{
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		// Scales the control itself. The text inside the scroll panel needs its own call below.
		ControlScale.apply(nifty, element);
		// Nifty puts the text's id under the scroll panel's inner child root; the picker looks it up
		// right under the scroll panel. Being inside the scroll panel, it is not scaled by apply.
		final Element text = element.findElementById("#text");
		// A control with id "preview" gets the text id "preview#scrollText#text".
		text.setId(element.getId() + "#scrollText#text");
		ControlScale.apply(nifty, text);
	}

	@Override
	public void init(Parameters parameter)
	{
	}

	@Override
	public void onStartScreen()
	{
	}

	@Override
	public void onFocus(boolean getFocus)
	{
	}

	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent)
	{
		return false;
	}

	@Override
	public void onEndScreen()
	{
	}
}
