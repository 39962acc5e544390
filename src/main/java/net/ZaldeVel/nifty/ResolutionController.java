/*
 * Wires the control's drop-down and type line. bind fills the drop-down with three labels taken
 * from the control's low, medium and high parameters. The getter and setter then pass the
 * drop-down's selected index straight through as the resolution number. setTypeString writes into
 * the #typeString text. All of them use fields set in bind, so bind must run first.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Controller of the ResolutionControl (Interface/helix-controls.xml): the preferred resolution of
 * the airport picker, 0 low, 1 normal, 2 high, and a line with the selected airport's type.
 */
public final class ResolutionController implements Controller
{
	private DropDown<String> resolutionDropDown;

	private Element typeText;

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		ControlScale.apply(nifty, element);
		resolutionDropDown = element.findNiftyControl("#resolutionDropDown", DropDown.class);
		// The order of these three adds fixes each label's index, and the getter and setter use
		// that index as the resolution number.
		resolutionDropDown.addItem(parameter.get("low"));
		resolutionDropDown.addItem(parameter.get("medium"));
		resolutionDropDown.addItem(parameter.get("high"));
		typeText = element.findElementById("#typeString");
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

	public int getPreferredResolutionNumber()
	{
		return resolutionDropDown.getSelectedIndex();
	}

	public void setPreferredResolutionNumber(int resolution)
	{
		// This takes the same index that getPreferredResolutionNumber returns, so only the three
		// positions added in bind name an item.
		resolutionDropDown.selectItemByIndex(resolution);
	}

	public void setTypeString(String type)
	{
		typeText.getRenderer(TextRenderer.class).setText(type);
	}
}
