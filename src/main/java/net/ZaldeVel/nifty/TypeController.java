package net.ZaldeVel.nifty;

import java.util.Arrays;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Controller of the TypeControl (Interface/helix-controls.xml): the type drop-down, the
 * "favourites only" box, the favourite box of the selected entry and the Reload button of the
 * content picker. Every change is passed to the TypeObserver; a change of the favourite box while
 * the observer is setting it (isUpdatingFavorite) is not.
 */
public final class TypeController implements Controller
{
	private DropDown<String> typeDropDown;

	/**
	 * The selected type, as last reported by the drop-down.
	 */
	private String type;

	private TypeObserver typeObserver;

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		ControlScale.apply(nifty, element);
		typeDropDown = element.findNiftyControl("#typeDropDown", DropDown.class);
		// The drop-down reports a new selection twice over; the observer is told once.
		nifty.subscribe(screen, typeDropDown.getId(), DropDownSelectionChangedEvent.class, (topic, event) -> {
			// A null selection and the type already held are ignored. This is how the repeated
			// report is dropped.
			if (event.getSelection() == null || event.getSelection().equals(type))
				return;
			// Held before the observer is told, so a report during the call is seen as a repeat.
			type = (String)event.getSelection();
			if (typeObserver != null)
				typeObserver.onTypeSelected(type);
		});
		nifty.subscribe(screen, element.findElementById("#buttonReload").getId(), ButtonClickedEvent.class, (topic, event) -> {
			if (typeObserver != null)
				typeObserver.onReload();
		});

		final Element favorite = element.findElementById("#checkFavorite");
		// hasFavorites defaults to false, so without the parameter both boxes are removed.
		if (!parameter.getAsBoolean("hasFavorites", false))
		{
			// Without a favourite list the two boxes go. Their removal waits for the end of the frame,
			// and LoadPopup takes a box found under #checkFavorite for a favourite list, so that box
			// is renamed at once.
			favorite.setId(favorite.getId() + "Removed");
			favorite.getParent().markForRemoval();
			// With the boxes gone, no box subscriptions are made.
			return;
		}
		nifty.subscribe(screen, element.findElementById("#checkFavoritesOnly").getId(), CheckBoxStateChangedEvent.class, (topic, event) -> {
			if (typeObserver != null)
				typeObserver.onFavoritesOnlyChanged(event.isChecked());
		});
		nifty.subscribe(screen, favorite.getId(), CheckBoxStateChangedEvent.class, (topic, event) -> {
			// Changes made while the observer sets the box are not passed back to it.
			if (typeObserver != null && !typeObserver.isUpdatingFavorite())
				typeObserver.onFavoriteToggled(event.isChecked());
		});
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
	 * Fills the drop-down with the types and selects the given one.
	 */
	public void setTypes(String[] types, String selected)
	{
		typeDropDown.clear();
		typeDropDown.addAllItems(Arrays.asList(types));
		// If the drop-down reports this selection, the observer hears of it only when it differs
		// from the type held.
		typeDropDown.selectItem(selected);
	}

	public void setTypeObserver(TypeObserver typeObserver)
	{
		this.typeObserver = typeObserver;
	}
}
