package net.ZaldeVel.functions;

import net.ZaldeVel.locale.LocaleManager;

/**
 * An action that a key or a controller button can be bound to, known by its name in the controller
 * files.
 */
public final class ButtonBinding
{
	private final String name;

	ButtonBinding(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The action's name in the current language.
	 */
	public String getLabel()
	{
		return LocaleManager.getInstance().getLocalizer().getString(name);
	}
}
