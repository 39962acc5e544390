package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.locale.LocaleManager;

/**
 * Controller of the ExtendedButtonInputControl (Interface/helix-controls.xml): one row of the
 * button-assignment list with the button's name, its invert box (#check), its push box (#push) and
 * its function (a drop-down of FunctionTable's names, "none" first). While the controller's button
 * is pressed the row is highlighted.
 */
public final class ExtendedButtonInputController implements Controller
{
	/**
	 * RELEASED has alpha 0, so a released row is fully transparent.
	 */
	private static final Color PRESSED = new Color("#305a8c60");

	private static final Color RELEASED = new Color("#00000000");

	/** The row's id; its boxes are controlId#check and controlId#push */
	String controlId;

	/** Whether the invert box is checked */
	boolean inverted;

	/** Whether the push box is checked */
	boolean momentary;

	private Element element;

	private CheckBox invert;

	private CheckBox push;

	private DropDown<String> functions;

	/**
	 * The raw DropDown.class lookup needs the unchecked cast to DropDown<String>.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		ControlScale.apply(nifty, element);
		this.element = element;
		controlId = element.getId();
		invert = element.findNiftyControl("#check", CheckBox.class);
		push = element.findNiftyControl("#push", CheckBox.class);
		functions = element.findNiftyControl("#function", DropDown.class);
		// The same listener is subscribed to both boxes of this row.
		ExtendedButtonCheckListener listener = new ExtendedButtonCheckListener(this);
		nifty.subscribe(screen, invert.getId(), CheckBoxStateChangedEvent.class, listener);
		nifty.subscribe(screen, push.getId(), CheckBoxStateChangedEvent.class, listener);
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

	public void setInverted(boolean inverted)
	{
		this.inverted = inverted;
		// The field is set before the box, so an event raised by setChecked already finds the new
		// value in the field.
		invert.setChecked(inverted);
	}

	public void setMomentary(boolean momentary)
	{
		this.momentary = momentary;
		// As in setInverted, the field is set before the box.
		push.setChecked(momentary);
	}

	public boolean getIsInverted()
	{
		return inverted;
	}

	public boolean getIsMomentary()
	{
		return momentary;
	}

	/**
	 * The drop-down's functions, shown by their texts in the current language.
	 */
	public void setFuntions(String[] names)
	{
		functions.clear();
		// Items are added in the order of names, so an index into names is also an index into the
		// drop-down.
		for (String name : names)
			functions.addItem(LocaleManager.getInstance().getLocalizer().getString(name));
	}

	/**
	 * Selects the function at the index of the names given to setFuntions.
	 */
	public void setSelected(int index)
	{
		functions.selectItemByIndex(index);
	}

	public int getSelectedIndex()
	{
		// The index refers to the names given to setFuntions, because the items keep their order.
		return functions.getSelectedIndex();
	}

	/**
	 * Highlights the row while the controller's button is pressed.
	 */
	public void setPressed(boolean pressed)
	{
		// Each call replaces the row's background, so pressing and releasing toggle between
		// exactly these two colours.
		element.getRenderer(PanelRenderer.class).setBackgroundColor(pressed ? PRESSED : RELEASED);
	}
}
