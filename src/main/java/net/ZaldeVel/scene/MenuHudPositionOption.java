package net.ZaldeVel.scene;

/**
 * The HUD option "menuHudPosition" (off at first). The HUD has no element of its own for it yet: the state is kept and told.
 */
public final class MenuHudPositionOption extends HudOption<MenuHudPositionListener>
{
	private static MenuHudPositionOption instance;

	public static synchronized MenuHudPositionOption getInstance()
	{
		if (instance == null)
			instance = new MenuHudPositionOption();
		return instance;
	}

	private MenuHudPositionOption()
	{
		super("menuHudPosition", false);
	}

	@Override
	protected void tell(MenuHudPositionListener listener, boolean state)
	{
		// Told when a listener is added and on each change of the state.
		listener.setMenuHudPosition(state);
	}
}
