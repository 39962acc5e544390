package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.load.LoadPopup;

/**
 * Controller of the FilterControl (Interface/helix-controls.xml): the helicopter filters of the
 * content picker in "popupLoad", three groups (0 size, 1 drive, 2 rotor head) of boxes with the ids
 * controlId + "#check" + group + index. The CheckBoxGroupListener keeps one box per group checked
 * and reports the checked index of each group to the callback; at start the boxes show the
 * filters of the last helicopter picker (index 0, "all", at first).
 */
public final class FilterController implements Controller
{
	Nifty nifty;

	String controlId;

	/**
	 * True while the listener checks and clears boxes itself, so that their events are ignored.
	 */
	boolean updating;

	/**
	 * Boxes per group: size 4, drive 4, rotor head 3.
	 */
	final int[] checkBoxCounts = { 4, 4, 3 };

	/**
	 * Holds the checked box's index for each group, in the same order as checkBoxCounts.
	 */
	final int[] selectedIndices = new int[3];

	SelectionIndicesCallback callback;

	private Element element;

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		this.nifty = nifty;
		this.element = element;
		controlId = element.getId();
		ControlScale.apply(nifty, element);
		final CheckBoxGroupListener listener = new CheckBoxGroupListener(this);
		for (int group = 0; group < checkBoxCounts.length; group++)
			for (int index = 0; index < checkBoxCounts[group]; index++)
				nifty.subscribe(screen, controlId + "#check" + group + index, CheckBoxStateChangedEvent.class, listener);
	}

	@Override
	public void init(Parameters parameter)
	{
		// The boxes show the filters that the last helicopter picker left and LoadPopup applies again.
		int[] saved = LoadPopup.getHelicopterSettings();
		// While updating is true, the listener ignores the events raised by setChecked below.
		updating = true;
		for (int group = 0; group < checkBoxCounts.length; group++)
		{
			// saved must hold one index per group, each below that group's count.
			selectedIndices[group] = saved[group];
			for (int index = 0; index < checkBoxCounts[group]; index++)
				element.findNiftyControl(controlId + "#check" + group + index, CheckBox.class).setChecked(index == saved[group]);
		}
		updating = false;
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

	public void setFilterObserver(SelectionIndicesCallback callback)
	{
		this.callback = callback;
	}
}
