package net.ZaldeVel.nifty;

import com.jme3.input.KeyNames;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.input.NiftyInputMapping;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.menu.UiScale;

/**
 * Controller of the KeyboardInputControl (Interface/helix-controls.xml): one row of the key-binding
 * list with the function's name and its key. The row's index is the number after "key." in its id.
 * A key pressed in the row binds it and is reported through onKeyChanged(row, key); the up and
 * down arrows move to the row above or below through onPreviousRow and onNextRow; getting the
 * focus is reported through onRowSelected(row).
 */
public final class KeyboardInputController implements Controller
{
	private Element element;

	private Element keyText;

	private int row;

	/**
	 * The key code (LWJGL/jME key codes, the same as Nifty's), -1 when the row has no key.
	 */
	private int key = -1;

	private KeyObserver keyObserver;

	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		this.element = element;
		// Everything after the first "key." in the id must be an integer, otherwise parseInt
		// throws. For example, "key.7" gives row 7.
		row = Integer.parseInt(element.getId().substring(element.getId().indexOf("key.") + 4));

		// Sizes as the header of KeyboardBindingPopup: rows 462 px wide and 20 px high, the function
		// 350 px and the key 96 px wide after a 12 px gap, all times the scale.
		element.setConstraintWidth(SizeValue.px(462 * UiScale.scale));
		element.setConstraintHeight(SizeValue.px(20 * UiScale.scale));
		final Element functionText = element.findElementById("#function");
		functionText.setConstraintWidth(SizeValue.px(350 * UiScale.scale));
		functionText.setPaddingLeft(SizeValue.px(4 * UiScale.scale));
		keyText = element.findElementById("#key");
		keyText.setConstraintWidth(SizeValue.px(96 * UiScale.scale));
		keyText.setMarginLeft(SizeValue.px(12 * UiScale.scale));

		functionText.getRenderer(TextRenderer.class).setFont(nifty.createFont(FontManager.getInstance().getFontName()));
		keyText.getRenderer(TextRenderer.class).setFont(nifty.createFont(FontManager.getInstance().getFontName()));
		// keyText is found above, so the current key can now be shown ("-" while it is -1).
		setKey(key);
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
		// Only gaining the focus is reported; losing it is not.
		if (getFocus && keyObserver != null)
			keyObserver.onRowSelected(row);
	}

	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent)
	{
		// Only KeyPress events from KeyMapping are handled. Without an observer the event is left
		// to Nifty.
		if (!(inputEvent instanceof KeyPress) || keyObserver == null)
			return false;

		final int pressed = ((KeyPress)inputEvent).key;
		if (pressed == KeyboardInputEvent.KEY_UP)
			keyObserver.onPreviousRow();
		else if (pressed == KeyboardInputEvent.KEY_DOWN)
			keyObserver.onNextRow();
		else
		{
			// The up and down arrows only move between rows, so they can never be bound.
			setKey(pressed);
			keyObserver.onKeyChanged(row, pressed);
		}
		// The key is consumed, so Nifty does not handle it any further.
		return true;
	}

	@Override
	public void onEndScreen()
	{
	}

	public int getKey()
	{
		return key;
	}

	/**
	 * Shows the key's name; -1 shows "-" for a row without a key.
	 */
	public void setKey(int key)
	{
		this.key = key;
		final String name = key < 0 ? "-" : KeyNames.getName(key);
		// If KeyNames has no name for the key, its number is shown instead.
		keyText.getRenderer(TextRenderer.class).setText(name != null ? name : "" + key);
	}

	public void setKeyObserver(KeyObserver keyObserver)
	{
		this.keyObserver = keyObserver;
	}

	/**
	 * Gives the row the focus, as a click on it does; the row then reports itself through
	 * onRowSelected.
	 */
	public void setFocusFromExtern()
	{
		element.setFocus();
	}

	/**
	 * The control's input mapping: hands every key press on with its key code, so that any key can
	 * be bound; key releases are not passed on.
	 */
	public static final class KeyMapping implements NiftyInputMapping
	{
		@Override
		public NiftyInputEvent convert(KeyboardInputEvent inputEvent)
		{
			// Key releases and key code 0 produce no event.
			return inputEvent.isKeyDown() && inputEvent.getKey() > 0 ? new KeyPress(inputEvent.getKey()) : null;
		}
	}

	/**
	 * A key press of the row, with its key code.
	 */
	static final class KeyPress implements NiftyInputEvent
	{
		final int key;

		KeyPress(int key)
		{
			this.key = key;
		}
	}
}
