package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Controller of the ControllerAxisControl (Interface/helix-controls.xml): one axis row of the
 * controller configuration, with the control axis' name, the device axis it is read from (a
 * drop-down of the device's axis names) and whether it is inverted.
 */
public final class ControllerAxisController implements Controller
{
	/**
	 * Set in bind; the other methods need bind to have run first.
	 */
	private DropDown<String> axis;

	private CheckBox invert;

	@SuppressWarnings("unchecked")
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		// The row is scaled when it is bound, so its pixel sizes are scaled only once per row.
		ControlScale.apply(nifty, element);
		axis = element.findNiftyControl("#axis", DropDown.class);
		invert = element.findNiftyControl("#invert", CheckBox.class);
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

	/**
	 * The device's axis names to choose from.
	 */
	public void setAxisNames(String[] names)
	{
		axis.clear();
		// The earlier names are replaced, not added to.
		axis.addAllItems(java.util.Arrays.asList(names));
	}

	/**
	 * Selects the device axis of the name; one the list doesn't hold selects the first.
	 */
	public void setAxis(String name)
	{
		// indexOf gives -1 for a missing name, and max turns that into the first item.
		axis.selectItemByIndex(Math.max(0, axis.getItems().indexOf(name)));
	}

	public String getAxis()
	{
		return axis.getSelection();
	}

	public void setInverted(boolean inverted)
	{
		invert.setChecked(inverted);
	}

	public boolean isInverted()
	{
		return invert.isChecked();
	}
}
