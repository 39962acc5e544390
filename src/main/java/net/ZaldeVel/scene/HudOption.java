package net.ZaldeVel.scene;

import java.util.Vector;

import net.ZaldeVel.settings.HudSettings;

/**
 * A HUD option, switched by the HUD menu (enable, disable): its state is kept in the HUD settings
 * under its key, and each listener is told it when it is added and once on each change. The HUD
 * shows or hides the option's element as it is told; the menu sets its check mark.
 */
public abstract class HudOption<L>
{
	private final String key;

	private final Vector<L> listeners = new Vector<L>();

	private boolean enabled;

	protected HudOption(String key, boolean byDefault)
	{
		this.key = key;
		// The option starts with the state that the HUD settings hold for the key, with byDefault
		// passed as the default.
		enabled = HudSettings.getInstance().isShown(key, byDefault);
	}

	public void addListener(L listener)
	{
		listeners.add(listener);
		// A new listener learns the current state at once and need not ask.
		tell(listener, enabled);
	}

	public void enable()
	{
		set(true);
	}

	public void disable()
	{
		set(false);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	private void set(boolean state)
	{
		// Setting the state the option already has neither saves it nor tells anyone.
		if (state == enabled)
			return;
		enabled = state;
		// The state is saved before the listeners are told.
		HudSettings.getInstance().setShown(key, state);
		tellAll();
	}

	/**
	 * Tells every listener the state again.
	 */
	protected void tellAll()
	{
		for (L listener : listeners)
			tell(listener, enabled);
	}

	protected abstract void tell(L listener, boolean state);
}
