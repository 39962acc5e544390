package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.textfield.TextFieldInputMapping;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

/**
 * Keyboard mapping of the number fields: of the characters, only digits and the decimal point are
 * typed; editing keys work as in any text field.
 */
public final class InputMappingPositiveNumber extends TextFieldInputMapping
{
	@Override
	public NiftyStandardInputEvent convert(KeyboardInputEvent inputEvent)
	{
		NiftyStandardInputEvent event = super.convert(inputEvent);
		char c = inputEvent.getCharacter();
		// Only typed characters are filtered; editing keys pass as the parent maps them. A minus
		// sign is dropped, so no negative number can be entered.
		if (event == NiftyStandardInputEvent.Character && !Character.isDigit(c) && c != '.')
			return null;
		return event;
	}
}
