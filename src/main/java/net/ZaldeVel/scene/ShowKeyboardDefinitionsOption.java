package net.ZaldeVel.scene;

import net.ZaldeVel.locale.LocaleManager;

/**
 * The HUD option "showKeyboardDefinitions" (on at first). On, the HUD shows the list of the keys.
 */
public final class ShowKeyboardDefinitionsOption extends HudOption<KeyboardDefinitionsListener>
{
	private static ShowKeyboardDefinitionsOption instance;

	public static synchronized ShowKeyboardDefinitionsOption getInstance()
	{
		if (instance == null)
			instance = new ShowKeyboardDefinitionsOption();
		return instance;
	}

	private ShowKeyboardDefinitionsOption()
	{
		super("showKeyboardDefinitions", true);
	}

	@Override
	protected void tell(KeyboardDefinitionsListener listener, boolean state)
	{
		listener.setShowKeyboardDefinitions(state);
	}

	/**
	 * Static and shared by every caller; empty until prepare runs.
	 */
	private static String text = "";

	/**
	 * Makes the list of the keys in the current language (control.TimedCheck, shortly after the
	 * start).
	 */
	public static void prepare()
	{
		// Looked up on each call, so calling again after a language change takes the new text.
		text = LocaleManager.getInstance().getLocalizer().getString("keyboardDefinitionsText");
	}

	/**
	 * Tells the listeners the state again, so that the HUD shows the list as prepared.
	 */
	public static void apply()
	{
		// Call after prepare, or listeners that read getText still get the old or empty text.
		getInstance().tellAll();
	}

	/**
	 * The list of the keys as prepared, empty before.
	 */
	public String getText()
	{
		return text;
	}
}
