package net.ZaldeVel.scene;

/**
 * The HUD option "menuHudHeight" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class MenuHudHeightOption extends HudOption<MenuHudHeightListener>
{
	private static MenuHudHeightOption instance;

	public static synchronized MenuHudHeightOption getInstance()
	{
		if (instance == null)
			instance = new MenuHudHeightOption();
		return instance;
	}

	private MenuHudHeightOption()
	{
		super("menuHudHeight", false);
	}

	@Override
	protected void tell(MenuHudHeightListener listener, boolean state)
	{
		// Told when a listener is added and on each change of the state.
		listener.setMenuHudHeight(state);
	}
}
