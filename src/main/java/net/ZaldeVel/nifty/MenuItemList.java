package net.ZaldeVel.nifty;

import java.util.ArrayList;
import java.util.List;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.NiftyMethodInvoker;
import de.lessvoid.nifty.builder.HoverEffectBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.menu.SizeProvider;

/**
 * A menu built of Nifty panels on the screen's first layer: a list that drops down beside (or below)
 * the entry that opens it, or, made with the position, a bar that is always shown. Its items are
 * actions, check items (a mark shows the checked ones), entries that open a sub-list and
 * separators (disabled items with dashes). In a single-choice list choosing an item checks it
 * alone. A click on an action or check item closes the open lists, as a click outside them does
 * (NiftyScreenController); count() is how many lists are open.
 */
public final class MenuItemList
{
	/**
	 * Number of drop-down lists now open. show raises it and close lowers it. A bar never counts.
	 * While it is above 0, NiftyScreenController shows its covering panel.
	 */
	private static int shown;

	/**
	 * Numbers the panels so each list's id is unique. The prefix increment makes the first panel
	 * "menu1". Item ids are built on these panel ids.
	 */
	private static int made;

	private static final Color TEXT = new Color("#ffffffff"), GREYED = new Color("#404040ff"), MARK = new Color("#ffffffff"),
			NO_MARK = new Color("#00000000");

	/**
	 * One item; Nifty calls click when the user clicks it.
	 */
	public static final class Item
	{
		private final MenuItemList list;

		private final Element element;

		private String text;

		private MenuItemList sub;

		private boolean checkable, checked;

		/**
		 * Left offset of this entry within a bar, set by layout. The sub-list it opens drops down
		 * below this offset.
		 */
		private int x;

		Item(MenuItemList list, Element element, String text, MenuItemList sub, boolean checkable)
		{
			this.list = list;
			this.element = element;
			this.text = text;
			this.sub = sub;
			this.checkable = checkable;
		}

		public void click()
		{
			list.clicked(this);
		}
	}

	private final Nifty nifty;

	private final Screen screen;

	private final boolean singleChoice, bar, horizontal;

	private final SizeProvider sizeProvider;

	private final Element panel;

	private final List<Item> items = new ArrayList<Item>();

	private final List<MenuListener> listeners = new ArrayList<MenuListener>();

	/** The list opened from this one's entry, null when none is */
	private MenuItemList open;

	private boolean visible;

	/**
	 * x and y place the panel, and width is what layout last computed. left, gap and barWidth come
	 * from setSpacing and only shape a row.
	 */
	private int x, y, width, left, gap, barWidth;

	private String title;

	/**
	 * A list that drops down when its entry is clicked; its width is the size provider's (the
	 * widest text when that gives 0).
	 */
	public MenuItemList(Nifty nifty, Screen screen, boolean singleChoice, SizeProvider sizeProvider)
	{
		this(nifty, screen, 0, 0, false, 0, singleChoice, sizeProvider);
	}

	/**
	 * A list at x, y that is shown at once and stays (shown true), laid out in a row (orientation
	 * 1) or a column (0): the menu bar.
	 */
	public MenuItemList(Nifty nifty, Screen screen, int x, int y, boolean shown, int orientation, SizeProvider sizeProvider)
	{
		this(nifty, screen, x, y, shown, orientation, false, sizeProvider);
	}

	private MenuItemList(Nifty nifty, Screen screen, int x, int y, boolean shown, int orientation, boolean singleChoice,
			SizeProvider sizeProvider)
	{
		this.nifty = nifty;
		this.screen = screen;
		this.x = x;
		this.y = y;
		this.bar = shown;
		this.horizontal = orientation == 1;
		this.singleChoice = singleChoice;
		this.sizeProvider = sizeProvider;
		// Registered before the panel is built, so the covering panel is made first and lies
		// beneath the menu on the same layer.
		NiftyScreenController.getInstance().registerMenu(this, nifty, screen);
		panel = new PanelBuilder("menu" + ++made) {{
			childLayoutAbsolute();
			backgroundColor("#101820ff");
			visibleToMouse(true);
			visible(false);
		}}.build(nifty, screen, screen.getLayerElements().get(0));
		if (bar)
		{
			visible = true;
			panel.show();
			layout();
		}
	}

	public void addItem(String text, boolean enabled, MenuItemList sub)
	{
		addItem(text, enabled, sub, false, false, false);
	}

	public void addItem(String text, boolean enabled, MenuItemList sub, boolean checkable, boolean checked)
	{
		addItem(text, enabled, sub, checkable, checked, false);
	}

	/**
	 * An item; with repeat its action repeats while the mouse button is held on it, and the list
	 * stays open.
	 */
	public void addItem(final String text, boolean enabled, MenuItemList sub, boolean checkable, boolean checked, boolean repeat)
	{
		// Ids are the panel id, "#" and the position, e.g. "menu3#2" for the third item of list 3.
		// The "#check" and "#text" children are looked up by these ids.
		final String id = panel.getId() + "#" + items.size();
		final int h = itemHeight();
		// Only a column shows the arrow; bar entries show none.
		final boolean arrow = sub != null && !horizontal;
		Element element = new PanelBuilder(id) {{
			childLayoutHorizontal();
			visibleToMouse(true);
			onHoverEffect(new HoverEffectBuilder("colorBar") {{
				effectParameter("color", "#305a8cff");
			}});
			// The mark cell and the arrow cell, each h px square, exist only in a column. Bar
			// entries have no "#check" element.
			if (!horizontal)
				panel(new PanelBuilder() {{
					width(h + "px");
					height("100%");
					childLayoutCenter();
					panel(new PanelBuilder(id + "#check") {{
						width("40%");
						height("40%");
						backgroundColor("#00000000");
					}});
				}});
			text(new TextBuilder(id + "#text") {{
				font(FontManager.getInstance().getFontName());
				text(text);
				color("#ffffffff");
				width("*");
				height("100%");
				if (horizontal)
					textHAlignCenter();
				else
					textHAlignLeft();
			}});
			if (!horizontal)
				text(new TextBuilder() {{
					font(FontManager.getInstance().getFontName());
					text(arrow ? "\u00bb" : "");
					color("#ffffffff");
					width(h + "px");
					height("100%");
				}});
		}}.build(nifty, screen, panel);
		Item item = new Item(this, element, text, sub, checkable);
		items.add(item);
		element.getElementInteraction().getPrimary().setOnClickMethod(new NiftyMethodInvoker(nifty, "click()", item));
		element.getElementInteraction().getPrimary().setOnClickRepeatEnabled(repeat);
		// These run after the item is added because they look it up by its index.
		setItemChecked(items.size() - 1, checked);
		setItemEnabled(items.size() - 1, enabled);
		if (visible)
			layout();
	}

	public void addListener(MenuListener listener)
	{
		listeners.add(listener);
	}

	public void setItemText(int index, String text)
	{
		Item item = items.get(index);
		item.text = text;
		item.element.findElementById(item.element.getId() + "#text").getRenderer(TextRenderer.class).setText(text);
		if (visible)
			layout();
	}

	/**
	 * Sets or clears the mark, without telling the listeners.
	 */
	public void setItemChecked(int index, boolean checked)
	{
		Item item = items.get(index);
		item.checked = checked;
		Element mark = item.element.findElementById(item.element.getId() + "#check");
		// Null for bar entries, which have no mark; only the state is kept.
		if (mark != null)
			mark.getRenderer(PanelRenderer.class).setBackgroundColor(checked ? MARK : NO_MARK);
	}

	/**
	 * A disabled item is greyed and cannot be clicked.
	 */
	public void setItemEnabled(int index, boolean enabled)
	{
		Item item = items.get(index);
		if (enabled)
			item.element.enable();
		else
			item.element.disable();
		item.element.findElementById(item.element.getId() + "#text").getRenderer(TextRenderer.class).setColor(enabled ? TEXT : GREYED);
	}

	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Chooses the item as a click does, without closing the open lists.
	 */
	public void select(int index)
	{
		choose(index);
	}

	/**
	 * The locale key of the list's name, which a bar entry that opens it shows (setMenu).
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * Makes the entry at index (added when the bar has fewer) open the list, named by its title;
	 * null leaves the entry opening nothing.
	 */
	public void setMenu(int index, MenuItemList sub)
	{
		// Pads the bar with empty enabled entries. Index 3 on a one-entry bar adds entries 1 to 3.
		while (items.size() <= index)
			addItem("", true, null);
		items.get(index).sub = sub;
		if (sub != null && sub.title != null)
			setItemText(index, LocaleManager.getInstance().getLocalizer().getString(sub.title));
	}

	/**
	 * Lays the items out again, after texts or items changed.
	 */
	public void arrange()
	{
		if (visible)
			layout();
	}

	/**
	 * A bar's layout: its first entry left pixels from its start, each entry its text's width plus
	 * gap, the bar width pixels wide.
	 */
	public void setSpacing(int left, int gap, int width)
	{
		this.left = left;
		this.gap = gap;
		this.barWidth = width;
		arrange();
	}

	public int getTotalHeight()
	{
		// A bar is one row high; a column is one row per item.
		return horizontal ? itemHeight() : items.size() * itemHeight();
	}

	/**
	 * Closes the list and removes its elements.
	 */
	public void dispose()
	{
		close();
		panel.markForRemoval();
	}

	/**
	 * How many lists are open (a bar does not count).
	 */
	public static int count()
	{
		return shown;
	}

	private int itemHeight()
	{
		// Line height plus 4 px, e.g. 18 gives 22.
		return FontManager.getInstance().getLineHeight() + 4;
	}

	private void clicked(Item item)
	{
		int index = items.indexOf(item);
		if (item.sub != null)
		{
			MenuItemList sub = item.sub;
			// Clicking the entry of the list already open only closes it. Clicking another entry
			// closes that list and opens its own.
			boolean wasOpen = open == sub;
			if (open != null)
				open.close();
			open = null;
			if (!wasOpen)
			{
				if (horizontal)
					sub.show(x + item.x, y + itemHeight());
				else
				{
					// Opens right of this list, level with the entry. Entry 2 with rows of 22 px
					// opens at y + 44.
					sub.show(x + width, y + index * itemHeight());
					// moved back into the window, it opens on the left instead, beside its entry
					if (sub.x < x + width)
						sub.show(Math.max(0, x - sub.width), y + index * itemHeight());
				}
				open = sub;
			}
			return;
		}
		// Repeating items leave the lists open. Otherwise all lists close first, and then the
		// listeners are told.
		if (!item.element.getElementInteraction().getPrimary().isOnClickRepeatEnabled())
			NiftyScreenController.getInstance().closeMenus();
		choose(index);
	}

	/**
	 * A single-choice list checks the item alone and tells it as checked; a check item toggles; an
	 * action is told as clicked.
	 */
	private void choose(int index)
	{
		Item item = items.get(index);
		if (singleChoice)
		{
			// Choosing the item already checked keeps it checked and tells the listeners again.
			for (int i = 0; i < items.size(); i++)
				setItemChecked(i, i == index);
			// Listeners are called on a copy, so one may add listeners while being told.
			for (MenuListener listener : new ArrayList<MenuListener>(listeners))
			{
				listener.enableOption(index);
				listener.onEnabled(index);
				listener.itemChanged(index);
			}
		}
		else if (item.checkable)
		{
			// Toggled first, so item.checked below is the new state.
			setItemChecked(index, !item.checked);
			for (MenuListener listener : new ArrayList<MenuListener>(listeners))
				if (item.checked)
				{
					listener.enableOption(index);
					listener.onEnabled(index);
					listener.itemChanged(index);
				}
				else
				{
					listener.disableOption(index);
					listener.onDisabled(index);
					listener.itemFocused(index);
				}
		}
		else
			for (MenuListener listener : new ArrayList<MenuListener>(listeners))
			{
				listener.onItemClicked(index);
				listener.onSelected(index);
				listener.itemClicked(index);
			}
	}

	private void show(int x, int y)
	{
		this.x = x;
		this.y = y;
		layout();
		// a list that would leave the window on the right is moved back into it
		if (this.x + width > nifty.getRenderEngine().getWidth())
		{
			// A list wider than the window is kept at the left edge. Window 800 and width 900 give
			// x 0.
			this.x = Math.max(0, nifty.getRenderEngine().getWidth() - width);
			layout();
		}
		// Showing a list already visible only moves it, so shown counts it once.
		if (!visible)
		{
			visible = true;
			shown++;
			panel.show();
			NiftyScreenController.getInstance().update();
		}
	}

	/**
	 * Closes the list opened from this one, and this one unless it is a bar.
	 */
	void close()
	{
		if (open != null)
			open.close();
		open = null;
		// A bar is never hidden and never counted.
		if (visible && !bar)
		{
			visible = false;
			shown--;
			panel.hide();
			NiftyScreenController.getInstance().update();
		}
	}

	private void layout()
	{
		int h = itemHeight();
		if (horizontal)
		{
			// A width above 0 from the provider gives every entry that width, and gap is then not
			// added.
			int fixed = sizeProvider.computeMaxWidth();
			int at = left;
			for (Item item : items)
			{
				// Text 53.2 px wide with gap 12 gives an entry 66 px wide.
				int w = fixed > 0 ? fixed : (int) Math.ceil(FontManager.getInstance().measureWidth(item.text)) + gap;
				place(item.element, at, 0, w, h);
				item.x = at;
				at += w;
			}
			// The bar is at least barWidth wide, and wider when the entries run past it.
			width = Math.max(barWidth, at);
			place(panel, x, y, width, h);
		}
		else
		{
			width = sizeProvider.computeMaxWidth();
			if (width <= 0)
				for (Item item : items)
					width = Math.max(width, (int) Math.ceil(FontManager.getInstance().measureWidth(item.text)));
			// Adds the mark cell on the left and the arrow cell on the right. Text 120 px with h
			// 22 gives 164.
			width += 2 * h;
			for (int i = 0; i < items.size(); i++)
				place(items.get(i).element, 0, i * h, width, h);
			place(panel, x, y, width, items.size() * h);
		}
		// The new constraints take effect only when the parent lays out its children.
		panel.getParent().layoutElements();
	}

	private static void place(Element element, int x, int y, int w, int h)
	{
		element.setConstraintX(SizeValue.px(x));
		element.setConstraintY(SizeValue.px(y));
		element.setConstraintWidth(SizeValue.px(w));
		element.setConstraintHeight(SizeValue.px(h));
	}
}
