package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.input.NiftyInputMapping;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

/**
 * Controller of the SelectionItemControl (Interface/helix-controls.xml): one row of the content
 * picker's list with the entry's name. The row's index is the number after "item." in its id.
 * Getting the focus is reported through onItemSelected(index) and highlights the row until another
 * row gets it; the up and down arrows, Enter (or a double click) and a letter or digit go to the
 * ItemKeyObserver as well.
 */
public final class SelectionItemController implements Controller
{
	private static final Color HIGHLIGHT = new Color("#305a8c60");

	/**
	 * The highlighted row, the last one that got the focus; null when the list has been rebuilt.
	 */
	private static SelectionItemController selected;

	private Element element;

	private int index;

	private ItemKeyObserver itemKeyObserver;

	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		this.element = element;
		// The index is everything after "item.", which must be a whole number. "picker#item.12"
		// gives 12.
		index = Integer.parseInt(element.getId().substring(element.getId().indexOf("item.") + 5));
		ControlScale.apply(nifty, element);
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
		// Losing the focus changes nothing. The row stays highlighted until another row takes the
		// focus.
		if (!getFocus)
			return;
		// selected is shared by all rows, so only one row is highlighted. A null colour clears the
		// old row's highlight.
		if (selected != null && selected != this)
			selected.element.getRenderer(PanelRenderer.class).setBackgroundColor(null);
		selected = this;
		element.getRenderer(PanelRenderer.class).setBackgroundColor(HIGHLIGHT);
		if (itemKeyObserver != null)
			itemKeyObserver.onItemSelected(index);
	}

	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent)
	{
		// Without an observer, every key is reported as not handled.
		if (!(inputEvent instanceof KeyPress) || itemKeyObserver == null)
			return false;

		final KeyPress pressed = (KeyPress)inputEvent;
		// Up and down move, and Enter or numpad Enter confirm. A letter or digit is passed
		// upper-cased, so 'a' gives "A". Any other key is not handled.
		if (pressed.key == KeyboardInputEvent.KEY_UP)
			itemKeyObserver.onPreviousItem();
		else if (pressed.key == KeyboardInputEvent.KEY_DOWN)
			itemKeyObserver.onNextItem();
		else if (pressed.key == KeyboardInputEvent.KEY_RETURN || pressed.key == KeyboardInputEvent.KEY_NUMPADENTER)
			itemKeyObserver.onItemConfirmed();
		else if (Character.isLetterOrDigit(pressed.character))
			itemKeyObserver.onKeyTyped(String.valueOf(Character.toUpperCase(pressed.character)));
		else
			return false;
		return true;
	}

	@Override
	public void onEndScreen()
	{
	}

	/**
	 * Forgets the highlighted row, for a list whose rows are built anew.
	 */
	public static void reset()
	{
		// The old row may be gone with the old list. Forgetting it keeps onFocus from touching
		// that row.
		selected = null;
	}

	public void setItemKeyObserver(ItemKeyObserver itemKeyObserver)
	{
		this.itemKeyObserver = itemKeyObserver;
	}

	/**
	 * Gives the row the focus, as a click on it does; the row then reports itself through
	 * onItemSelected.
	 */
	public void setFocusFromExtern()
	{
		element.setFocus();
	}

	/**
	 * A double click confirms the row, as Enter does.
	 */
	public void onMultiClick(int mouseX, int mouseY, int clickCount)
	{
		// Only exactly two clicks confirm; a triple click does nothing.
		if (clickCount == 2 && itemKeyObserver != null)
			itemKeyObserver.onItemConfirmed();
	}

	/**
	 * The control's input mapping: hands every key press on with its key code and character; key
	 * releases are not passed on.
	 */
	public static final class KeyMapping implements NiftyInputMapping
	{
		@Override
		public NiftyInputEvent convert(KeyboardInputEvent inputEvent)
		{
			// Key releases give null, so they reach no row.
			return inputEvent.isKeyDown() ? new KeyPress(inputEvent.getKey(), inputEvent.getCharacter()) : null;
		}
	}

	/**
	 * A key press in the row, with its key code and character.
	 */
	static final class KeyPress implements NiftyInputEvent
	{
		final int key;

		final char character;

		KeyPress(int key, char character)
		{
			this.key = key;
			this.character = character;
		}
	}
}
