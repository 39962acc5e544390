package net.ZaldeVel.scene;

/**
 * The HUD option "menuHudAfterglow" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class MenuHudAfterglowOption extends HudOption<MenuHudAfterglowListener>
{
	private static MenuHudAfterglowOption instance;

	public static synchronized MenuHudAfterglowOption getInstance()
	{
		if (instance == null)
			instance = new MenuHudAfterglowOption();
		return instance;
	}

	private MenuHudAfterglowOption()
	{
		super("menuHudAfterglow", false);
	}

	@Override
	protected void tell(MenuHudAfterglowListener listener, boolean state)
	{
		// Told when a listener is added and on each change of the state.
		listener.setMenuHudAfterglow(state);
	}
}
