/*
 * Shows a small popup for choosing a display width and height from the DisplayModes option lists.
 * The constructor builds the popup and window and registers with NiftyManager. It then fills both
 * drop-downs, preselects the entries closest to the current display size, and subscribes
 * SizeButtonListener and SizeWindowCloseListener. The package-visible fields are shared with those
 * listeners and the builders: the OK handler reads popupElement, the option arrays, sizeCallback
 * and selectionApplied.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.menu.ConfigurationSubmenu;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.display.DisplayModes;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.control.GuiHost;

import org.bushe.swing.event.EventTopicSubscriber;

public final class SizePopup extends PopupBase
{
  private Screen               screen;
  private Nifty                nifty;

  GuiHost                      gameContext;
  Localizer                    localization;

  /**
   * Package-visible because SizeButtonListener looks up the drop-downs through it.
   */
  Element                      popupElement = null;

  /**
   * Set in selectCurrentSizes and read by the OK handler, so the index chosen in a drop-down turns
   * into a pixel size.
   */
  int[]                        widthOptions;
  int[]                        heightOptions;

  ConfigurationSubmenu         sizeCallback;

  private EventTopicSubscriber buttonListener;
  private EventTopicSubscriber windowListener;

  /**
   * Set by the OK handler so the size callback runs at most once per popup.
   */
  boolean                      selectionApplied = false;

  public SizePopup(GuiHost gameContext, ConfigurationSubmenu sizeCallback)
  {
    super(UiScale.scale * 280, UiScale.scale * 150, UiScale.scale * 280, UiScale.scale * 280, UiScale.scale * 150, UiScale.scale * 150, "popupSize");

    this.gameContext = gameContext;
    screen = gameContext.getScreen();
    nifty = gameContext.getNifty();
    localization = LocaleManager.getInstance().getLocalizer();
    this.sizeCallback = sizeCallback;

    // set up GUI just once
    if (popupElement == null)
    {
      // The builder id is the popup id plus "Builder", and the same id is passed to
      // createPopupWithId on the next lines.
      final PopupBuilder builder = new PopupBuilder(getPopupId() + "Builder");
      builder.childLayoutAbsolute();

      builder.registerPopup(nifty);
      popupElement = nifty.createPopupWithId(getPopupId() + "Builder", getPopupId());
    }

    if (window == null)
    {
      window = new SizeWindowBuilder(this, "windowSize", localization.getString("windowSize")).build(nifty, screen, popupElement);
    }

    NiftyManager.getInstance().register(screen, getPopupId(), this);

    // The drop-downs must be filled before selectCurrentSizes selects items by index.
    populateDropDowns();
    selectCurrentSizes();

    buttonListener = new SizeButtonListener(this);
    windowListener = new SizeWindowCloseListener(this);

    // subscribe to nifty events
    nifty.subscribe(screen, "sizeButtonCancel", ButtonClickedEvent.class, buttonListener);
    nifty.subscribe(screen, "sizeButtonOk", ButtonClickedEvent.class, buttonListener);
    nifty.subscribe(screen, "windowSize", WindowClosedEvent.class, windowListener);

    setDefaultButton("sizeButtonOk");
  }

  /**
   * For each axis this picks the option with the smallest absolute difference from the current
   * display size. For example, widths 800, 1024 and 1280 with a display width of 1100 give
   * differences 300, 76 and 180, so index 1 is selected.
   */
  private void selectCurrentSizes()
  {
    heightOptions = DisplayModes.getInstance().getHeightOptions();
    widthOptions = DisplayModes.getInstance().getWidthOptions();

    int widthIndex = 0;
    final int width = gameContext.getDisplay().getWidth();
    float minDiff = Float.MAX_VALUE;
    for (int i = 0; i < widthOptions.length; i++)
    {
      final float diff;
      // The strict less-than keeps the first option when two differences tie. With an empty list
      // the index stays 0.
      if ((diff = java.lang.Math.abs(widthOptions[i] - width)) < minDiff)
      {
        minDiff = diff;
        widthIndex = i;
      }
    }

    int heightIndex = 0;
    final int height = gameContext.getDisplay().getHeight();
    minDiff = Float.MAX_VALUE;
    for (int i = 0; i < heightOptions.length; i++)
    {
      final float diff;
      if ((diff = java.lang.Math.abs(heightOptions[i] - height)) < minDiff)
      {
        minDiff = diff;
        heightIndex = i;
      }
    }

    // select width and height
    popupElement.findNiftyControl("dropDownWidth", DropDown.class).selectItemByIndex(widthIndex);
    popupElement.findNiftyControl("dropDownHeight", DropDown.class).selectItemByIndex(heightIndex);
  }

  private void populateDropDowns()
  {
    final DropDown<String> dropDownWidth = popupElement.findNiftyControl("dropDownWidth", DropDown.class);
    final int[] widthLabels = DisplayModes.getInstance().getWidthOptions();
    for (int i = 0; i < widthLabels.length; i++)
    {
      // Each option is added as its decimal text, so item i of each drop-down matches entry i of
      // the array read here.
      dropDownWidth.addItem(("" + widthLabels[i]).trim());
    }

    final DropDown<String> dropDownHeight = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
    final int[] heightLabels = DisplayModes.getInstance().getHeightOptions();
    for (int i = 0; i < heightLabels.length; i++)
    {
      dropDownHeight.addItem(("" + heightLabels[i]).trim());
    }
  }

  @Override
  public final void close()
  {
    // Only unregisters. There is no callback here; a size is applied only through the OK handler.
    NiftyManager.getInstance().unregister(getPopupId());
  }
}
