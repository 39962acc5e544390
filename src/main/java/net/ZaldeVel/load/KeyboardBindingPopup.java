/*
 * Shows a scrolling popup where the user assigns one key to each FunctionTable function and to
 * four zoom actions. The constructor builds the window tree, registers the popup with
 * NiftyManager, fills one KeyboardInputControl row per action in populateKeys, and then subscribes
 * the button and window-close listeners. keyCodes holds the working key for each row. The
 * KeyObserver callbacks keep the selection, the scroll position and duplicate keys in order.
 * KeyboardButtonListener reads the rows when OK is clicked and writes them back to the caller's
 * keyBindings map and to UiScale, and close unregisters the popup and notifies the callback.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.HashMap;
import java.util.Set;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.CloseCallback;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.KeyboardInputController;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.KeyObserver;
import net.ZaldeVel.control.GuiHost;

import org.bushe.swing.event.EventTopicSubscriber;

public final class KeyboardBindingPopup extends PopupBase implements KeyObserver
{
  private Screen                   screen;
  private Nifty                    nifty;

  GuiHost                          gameContext;
  private Localizer                localization;

  private Element                  popupElement            = null;

  /**
   * keyNames, keyCodes and keyControls are parallel arrays of length actionCount + 4, and index i
   * refers to the same row in each. A key code of -1 means no key is assigned.
   */
  private String[]                 keyNames;
  private int[]                    keyCodes;
  /**
   * Package-visible so KeyboardButtonListener can read the final key of each row when OK is
   * clicked.
   */
  KeyboardInputController[]        keyControls;

  /**
   * Maps key code to binding id. This is the caller's map itself: populateKeys reads it, and
   * KeyboardButtonListener clears and refills it in place on OK.
   */
  HashMap                          keyBindings;
  /**
   * Number of FunctionTable bindings, read once in the constructor. Rows from this index on are
   * the four zoom rows.
   */
  int                              actionCount;

  private Element                  scrollPanelElement;
  private Element                  keyListPanel;
  private Element                  scrollChildRoot;
  private Element                  scrollContainer;
  private Element                  windowContent;

  /**
   * Zoom keys copied from UiScale at construction. populateKeys shows them only when they are
   * above 0.
   */
  private int                      zoomInKey;
  private int                      zoomOutKey;
  private int                      zoomInCam2Key;
  private int                      zoomOutCam2Key;

  private CloseCallback            closeCallback;

  private EventTopicSubscriber     buttonListener;
  private EventTopicSubscriber     windowListener;

  public KeyboardBindingPopup(GuiHost gameContext, HashMap keyBindings, CloseCallback closeCallback)
  {
    super(UiScale.scale * 498, UiScale.scale * 450, UiScale.scale * 498, UiScale.scale * 498, UiScale.scale * 450, UiScale.scale * 450, "popupKeyboard");

    this.gameContext = gameContext;
    this.closeCallback = closeCallback;
    this.keyBindings = keyBindings;

    // The binding count and the zoom keys must be captured before populateKeys runs, because they
    // size the arrays and fill the last four rows.
    actionCount = FunctionTable.getInstance().getBindings().size();
    zoomInKey = UiScale.zoomInKey;
    zoomOutKey = UiScale.zoomOutKey;
    zoomInCam2Key = UiScale.zoomInCam2Key;
    zoomOutCam2Key = UiScale.zoomOutCam2Key;

    screen = gameContext.getScreen();
    nifty = gameContext.getNifty();
    localization = LocaleManager.getInstance().getLocalizer();

    // set up GUI just once
    if (popupElement == null)
    {
      PopupBuilder builder = new PopupBuilder("popupKeyboardBuilder");
      builder.childLayoutAbsolute();

      builder.registerPopup(nifty);
      popupElement = nifty.createPopupWithId("popupKeyboardBuilder", getPopupId());
    }

    // window comes from PopupBase; the whole window tree is built only while it is still
    // null.
    if (window == null)
    {
      // The whole window is built under popupElement, so it belongs to this popup's layer.
      window = new KeyboardWindowBuilder(this, "windowKeyboard", localization.getString("keyAssignmentWindow")).build(nifty, screen, popupElement);

      windowContent = window.findElementById("#window-content");

      // content of window: vertical layout row, column, row, column...
      PanelCreator contentPanel = new PanelCreator();
      contentPanel.setWidth("100%");
      contentPanel.setHeight("100%");
      contentPanel.setChildLayout("vertical");
      // windowContent is reassigned to the new vertical panel, so every row below is stacked
      // inside it rather than directly in #window-content.
      windowContent = contentPanel.create(nifty, screen, windowContent);

      final PanelCreator toolbarPanel = new PanelCreator();
      toolbarPanel.setWidth("100%");
      toolbarPanel.setHeight(UiScale.scale * 20 + "px");
      toolbarPanel.setChildLayout("horizontal");
      toolbarPanel.setStyle("helixbar");
      // The header row holds the function label (350), a spacer (4) and the key label (96 plus an
      // 8 margin), all multiplied by the scale.
      final Element toolbarRow = toolbarPanel.create(nifty, screen, windowContent);

      TextCreator functionLabel = new TextCreator("");
      functionLabel.setWidth(UiScale.scale * 350 + "px");
      functionLabel.setAlign("left");
      functionLabel.setTextHAlign("left");
      functionLabel.setHeight(UiScale.scale * 20 + "px");
      functionLabel.setFont(FontManager.getInstance().getFontName());
      functionLabel.setPaddingLeft(UiScale.scale * 4 + "px");
      functionLabel.setStyle("helixtext");
      functionLabel.setText(LocaleManager.getInstance().getLocalizer().getString("function"));
      functionLabel.create(nifty, screen, toolbarRow);

      KeyboardSpacerBuilder spacerBuilder = new KeyboardSpacerBuilder(this);
      spacerBuilder.build(nifty, screen, toolbarRow);

      KeyLabelBuilder labelBuilder = new KeyLabelBuilder(this);
      labelBuilder.build(nifty, screen, toolbarRow);

      PanelCreator spacerPanel = new PanelCreator();
      spacerPanel.setWidth("100%");
      spacerPanel.setHeight(UiScale.scale * 6 + "px");
      spacerPanel.create(nifty, screen, windowContent);

      PanelCreator scrollHolderPanel = new PanelCreator();
      scrollHolderPanel.setWidth("100%");
      scrollHolderPanel.setHeight("" + (UiScale.scale * 340));
      scrollHolderPanel.setChildLayout("vertical");
      scrollContainer = scrollHolderPanel.create(nifty, screen, windowContent);

      // The scroll panel scrolls only vertically, clips its children and moves 18 px times the
      // scale per step.
      final ScrollPanelBuilder builder = new ScrollPanelBuilder("keyboardScroll");
      builder.width(UiScale.scale * 480 + "px");
      builder.height(UiScale.scale * 340 + "px");
      builder.childLayoutCenter();
      builder.childClip(true);
      builder.set("horizontal", "false");
      builder.font(FontManager.getInstance().getFontName());
      builder.focusable(false);
      builder.style("base-font");
      builder.set("vertical", "true");
      builder.set("stepSizeY", "" + (UiScale.scale * 18));
      scrollPanelElement = builder.build(nifty, screen, scrollContainer);
      scrollPanelElement.layoutElements();

      scrollChildRoot = scrollPanelElement.findElementById("#nifty-scrollpanel-child-root");

      PanelCreator listPanel = new PanelCreator();
      listPanel.setWidth(UiScale.scale * 290 + "px");
      listPanel.setHeight(UiScale.scale * 340 + "px");
      listPanel.setChildLayout("vertical");
      listPanel.setChildClip("true");
      listPanel.setFocusable("true");
      // keyListPanel receives the key rows. populateKeys later replaces its height with the row
      // count times 20 px times the scale.
      keyListPanel = listPanel.create(nifty, screen, scrollChildRoot);

      scrollPanelElement.layoutElements();

      // horizontal spacer
      final PanelCreator spacerPanel2 = new PanelCreator();
      spacerPanel2.set("width", "100%");
      spacerPanel2.set("height", 16 * UiScale.scale + "px");
      spacerPanel2.create(nifty, screen, windowContent);

      final PanelCreator buttonRowPanel = new PanelCreator();
      buttonRowPanel.set("width", "100%");
      buttonRowPanel.set("height", 22 * UiScale.scale + "px");
      buttonRowPanel.set("childLayout", "horizontal");
      final Element buttonRow = buttonRowPanel.create(nifty, screen, windowContent);

      // The button ids must match the subscriptions at the end of the constructor and the id
      // checks in KeyboardButtonListener.
      final ButtonBuilder okButtonCreator = new ButtonBuilder("keyButtonOk", localization.getString("buttonOK"));
      okButtonCreator.width("48%");
      okButtonCreator.height(22 * UiScale.scale + "px");
      okButtonCreator.marginLeft(5 * UiScale.scale + "px");
      okButtonCreator.marginRight(5 * UiScale.scale + "px");

      final ButtonBuilder cancelButtonCreator = new ButtonBuilder("keyButtonCancel", localization.getString("buttonCancel"));
      cancelButtonCreator.width("48%");
      cancelButtonCreator.height(22 * UiScale.scale + "px");
      cancelButtonCreator.marginLeft(5 * UiScale.scale + "px");
      cancelButtonCreator.marginRight(5 * UiScale.scale + "px");

      okButtonCreator.build(nifty, screen, buttonRow);
      cancelButtonCreator.build(nifty, screen, buttonRow);

      window.layoutElements();
    }

    // Registration comes before the listeners are attached, and both listeners act only while
    // NiftyManager reports this popup id as active.
    NiftyManager.getInstance().register(screen, getPopupId(), this);

    // populateKeys needs keyListPanel, scrollPanelElement and window from the build above.
    populateKeys();

    buttonListener = new KeyboardButtonListener(this);
    windowListener = new KeyboardWindowCloseListener(this);

    // subscribe to nifty events
    nifty.subscribe(screen, "keyButtonCancel", ButtonClickedEvent.class, buttonListener);
    // One listener serves both buttons and tells them apart by button id. Closing the window goes
    // to the separate close listener.
    nifty.subscribe(screen, "keyButtonOk", ButtonClickedEvent.class, buttonListener);
    nifty.subscribe(screen, "windowKeyboard", WindowClosedEvent.class, windowListener);
  }

  private void populateKeys()
  {
    // The four slots after the FunctionTable actions hold, in order: zoom in, zoom out, zoom in
    // for cam2, and zoom out for cam2.
    keyNames = new String[actionCount + 4];
    keyControls = new KeyboardInputController[actionCount + 4];
    keyCodes = new int[keyNames.length];

    // Row i takes the label of the binding at position i in getBindings(), and the OK handler
    // reads row i back through getBindingId(i).
    for (int i = 0; i < actionCount; i++)
    {
      keyNames[i] = FunctionTable.getInstance().getBindings().get(i).getLabel();
    }

    keyNames[actionCount] = localization.getString("instantZoomIn");
    keyNames[actionCount + 1] = localization.getString("instantZoomOut");
    keyNames[actionCount + 2] = localization.getString("instantZoomInCam2");
    keyNames[actionCount + 3] = localization.getString("instantZoomOutCam2");

    // Every row starts unassigned; only the code below fills in keys.
    for (int i = 0; i < actionCount + 4; i++)
    {
      keyCodes[i] = -1;
    }

    // A zoom key of 0 or less leaves its row at -1.
    if (zoomInKey > 0)
    {
      keyCodes[actionCount] = zoomInKey;
    }

    if (zoomOutKey > 0)
    {
      keyCodes[actionCount + 1] = zoomOutKey;
    }

    if (zoomInCam2Key > 0)
    {
      keyCodes[actionCount + 2] = zoomInCam2Key;
    }

    if (zoomOutCam2Key > 0)
    {
      keyCodes[actionCount + 3] = zoomOutCam2Key;
    }

    // set key bindings
    for (int key : (Set<Integer>)keyBindings.keySet())
    {
      final int binding;
      if ((binding = (int)keyBindings.get(key)) >= 0)
      {
        final int bindingIndex;
        if ((bindingIndex = FunctionTable.getInstance().getBindingIndex(binding)) >= 0)
        {
          keyCodes[bindingIndex] = key;
        }
      }
    }

    for (int i = 0; i < keyNames.length; i++)
    {
      // Each row gets the id "key." plus its index and shows keyNames[i] as its function text.
      final ControlBuilder keyControl = new ControlBuilder("key." + i, "KeyboardInputControl");
      keyControl.set("function", keyNames[i]);
      keyControl.visibleToMouse(true);

      final Element keyElement = keyControl.build(nifty, screen, keyListPanel);
      // The first row gets the focus, which matches the initial selectedIndex of 0.
      if (i == 0)
      {
        keyElement.setFocus();
      }

      keyControls[i] = keyElement.getControl(KeyboardInputController.class);
      // The popup becomes each row's KeyObserver, so the row's key and navigation reports come
      // back to the overriding methods below.
      keyControls[i].setKeyObserver(this);
      keyControls[i].setKey(keyCodes[i]);
      scrollPanelElement.addChild(keyElement);
    }

    // For example, 20 actions give 24 rows, so the list is 24 × 20 = 480 px tall at scale 1.
    keyListPanel.setConstraintHeight(new SizeValue((keyNames.length * 20 * UiScale.scale) + "px"));
    window.layoutElements();
    // After filling, the list is scrolled back to the top so that the focused first row is
    // visible.
    scrollPanelElement.getNiftyControl(ScrollPanel.class).setVerticalPos(0f);
  }

  @Override
  public final void close()
  {
    // Unregistering makes both listeners ignore later events. The callback then always receives
    // true, whether the popup was left through OK, Cancel or the window close.
    NiftyManager.getInstance().unregister(getPopupId());

    if (closeCallback != null)
    {
      closeCallback.onClose(true);
    }
  }

  /**
   * Index of the row that has focus, set through onRowSelected; it starts at row 0, which gets the
   * focus when the rows are built.
   */
  private int selectedIndex = 0;

  @Override
  public final void onRowSelected(int value)
  {
    selectedIndex = value;
  }

  /**
   * Assumes rows are 20 px high times the scale and about 16 rows fit in view. If the selection is
   * above the view it is scrolled to the top; if it is below, it is scrolled to sit at the bottom.
   */
  private void scrollToSelected()
  {
    final float y = scrollPanelElement.getNiftyControl(ScrollPanel.class).getVerticalPos();
    final float scrollLinePos = y / (20 * UiScale.scale);
    if (selectedIndex < scrollLinePos)
    {
      scrollPanelElement.getNiftyControl(ScrollPanel.class).setVerticalPos(selectedIndex * 20 * UiScale.scale);
    }
    if (selectedIndex > scrollLinePos + 16)
    {
      scrollPanelElement.getNiftyControl(ScrollPanel.class).setVerticalPos((selectedIndex - 16) * 20 * UiScale.scale);
    }
  }

  @Override
  public final void onPreviousRow()
  {
    // Moves focus up one row and stops at the first row.
    if (selectedIndex > 0)
    {
      selectedIndex--;
    }

    keyControls[selectedIndex].setFocusFromExtern();
    scrollToSelected();
  }

  @Override
  public final void onNextRow()
  {
    // Stops at the last row, but the focus and scroll are still reapplied.
    if (selectedIndex < keyNames.length - 1)
    {
      selectedIndex++;
    }

    keyControls[selectedIndex].setFocusFromExtern();
    scrollToSelected();
  }

  @Override
  public final void onKeyChanged(int value, int keyCode)
  {
    // value is the row index. Any other row holding the same code is cleared in both keyCodes and
    // its control. For example, giving row 5 a key that row 2 held sets row 2 to -1, so each key
    // code stays on at most one row.
    keyCodes[value] = keyCode;

    for (int i = 0; i < keyNames.length; i++)
    {
      if (i == value)
      {
        // ignore setting element being edited
      }
      else if (keyCodes[i] == keyCode)
      {
        // handle duplicates
        keyCodes[i] = -1;
        keyControls[i].setKey(-1);
      }
    }
  }
}
