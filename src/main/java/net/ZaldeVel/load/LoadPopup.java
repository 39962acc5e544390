/*
 * Lets the user pick an entry from a content catalog, filtering the list by type, favorites and,
 * for helicopter windows, three filter indices, and shows a cropped preview and details for the
 * selection. The constructor builds the window through the builder chain, connects the controls,
 * subscribes the button and close handlers and restores the last type and helicopter filters. Each
 * filter change runs refresh, which re-filters the catalog files, keeps the prior selection by
 * path and rebuilds the item list. Confirming passes the entry's path, type and catalog directory
 * to the CurveSource.
 */
package net.ZaldeVel.load;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.ImageRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.render.NiftyImage;
import de.lessvoid.nifty.render.NiftyRenderEngine;
import de.lessvoid.nifty.render.image.ImageMode;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.Iterator;

import net.ZaldeVel.content.listing.ContentEntry;
import net.ZaldeVel.content.listing.DefaultEntryListModel;
import net.ZaldeVel.content.listing.EntryListModel;
import net.ZaldeVel.content.listing.HelicopterEntryListModel;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.files.FileUtils;
import net.ZaldeVel.loading.CurveSource;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.ContentCatalog;
import net.ZaldeVel.menu.FavoriteList;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.nifty.CloseCallback;
import net.ZaldeVel.nifty.FilterController;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.ItemKeyObserver;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.ResolutionController;
import net.ZaldeVel.nifty.SelectionIndicesCallback;
import net.ZaldeVel.nifty.SelectionItemController;
import net.ZaldeVel.nifty.TypeController;
import net.ZaldeVel.nifty.TypeObserver;
import net.ZaldeVel.sky.SkyDome;

import org.bushe.swing.event.EventTopicSubscriber;

public final class LoadPopup extends PopupBase
  implements SelectionIndicesCallback, TypeObserver, CloseCallback, ItemKeyObserver
{
  /**
   * LoadContentBuilder reads this through the builder chain to choose between the resolution and
   * filter controls, so it is assigned before buildWindow runs.
   */
  WindowType selectionType;
  private Screen screen;
  private Nifty nifty;
  /**
   * Last helicopter filter indices in the order primary, secondary, tertiary; static, so every
   * later popup re-applies them, and getHelicopterSettings hands out this same array, not a copy.
   */
  private static int[] helicopterSettings = new int[3];
  /**
   * Last chosen type per window type, indexed by WindowType.ordinal(), with six slots for ordinals
   * 0 to 5; every slot starts as "All types".
   */
  private static String[] typeSelections = { "All types", "All types", "All types", "All types", "All types", "All types" };
  private EventTopicSubscriber buttonSubscriber;
  private EventTopicSubscriber windowSubscriber;
  private Element popupElement = null;

  /**
   * Set to true by onItemConfirmed and passed to the close listener by close.
   */
  boolean okPressed = false;

  boolean busy = false;

  /**
   * Guards onReload so a reload that triggers another reload notification does not start a nested
   * catalog reload.
   */
  private boolean refreshing = false;

  /**
   * Parallel to entries and rebuilt on every refresh; a slot stays null where the entry at that
   * index is null.
   */
  SelectionItemController[] itemControls;

  Localizer localizer;

  private EntryListModel listModel;

  private NiftyImage defaultImage = null;

  private CurveSource callback;

  String title;

  /**
   * Current filtered list; selectedIndex indexes it and itemControls mirrors it slot for slot.
   */
  ContentEntry[] entries;

  GuiHost context;

  ContentCatalog catalog;

  boolean hasFavorites;

  /**
   * Number of type entries the type control shows, capped at 8.
   */
  int maxDisplayItems;

  /**
   * Index into entries of the current selection; refresh resets it to 0 when the previously
   * selected path no longer appears.
   */
  int selectedIndex = 0;
  private String defaultPreview;
  private CloseCallback listener;
  private Element scrollPanel;
  private Element itemContainer;
  private Element scrollChildRoot;
  private FavoriteList favorites;
  /**
   * True only while onItemSelected sets the favorite checkbox from the favorite list;
   * isUpdatingFavorite reports it.
   */
  private boolean updatingFavorite;

  public LoadPopup(GuiHost host, CurveSource curveSource, String title, ContentCatalog catalog, FavoriteList favoriteList, WindowType windowType)
  {
    this(host, curveSource, title, catalog, favoriteList, null, windowType);
  }

  public LoadPopup(GuiHost host, CurveSource curveSource, String title, ContentCatalog catalog, FavoriteList favoriteList, CloseCallback closeCallback, WindowType windowType) {
    // Width is fixed at 950 scaled units; the height given here is replaced just below according
    // to the window type.
    super(950 * UiScale.scale, 460 * UiScale.scale, 950 * UiScale.scale, 950 * UiScale.scale, 460 * UiScale.scale, 460 * UiScale.scale, "popupLoad");
    this.screen = host.getScreen();
    this.nifty = host.getNifty();
    this.listener = closeCallback;

    // Helicopter windows get 460, airport windows 380 and all others 350 scaled units, matching
    // the filter or resolution control that LoadContentBuilder adds for those two types.
    if (windowType == WindowType.HELICOPTER_SELECTION)
      this.popupHeight = (460 * UiScale.scale);
    else if (windowType == WindowType.AIRPORT_SELECTION)
      this.popupHeight = (380 * UiScale.scale);
    else {
      this.popupHeight = (350 * UiScale.scale);
    }

    this.selectionType = windowType;

    this.defaultPreview = "preview.jpg";

    // Catalogs in the curve directory fall back to curvepreview.jpg instead of preview.jpg when an
    // entry has no loadable image.
    if (catalog.getDirectory().equals(AssetHub.getCurveDirectory())) {
      this.defaultPreview = "curvepreview.jpg";
    }

    this.catalog = catalog;

    this.context = host;

    this.callback = curveSource;

    this.localizer = LocaleManager.getInstance().getLocalizer();
    this.title = title;
    this.favorites = favoriteList;

    // Helicopter windows need the helicopter model because the constructor and onIndicesChanged
    // cast listModel to it to set the three filters.
    if (windowType == WindowType.HELICOPTER_SELECTION)
      this.listModel = new HelicopterEntryListModel(favoriteList);
    else {
      this.listModel = new DefaultEntryListModel(favoriteList);
    }
    this.hasFavorites = false;
    // Favorites UI is only offered when a favorite list is given, and hasFavorites feeds the
    // "hasFavorites" control property.
    if (favoriteList != null) {
      this.hasFavorites = true;
    }
    // For example, 12 catalog types give 8 and 5 types give 5.
    this.maxDisplayItems = Math.min(8, catalog.getTypes().length);

    // findHelicopterIndex and findAirportIndex, called from initSelection, search this list, so it
    // has to be loaded before initSelection.
    this.entries = loadEntries(this.listModel);

    // Passed down the builder chain as the string "true" or "false".
    String isCurve = String.valueOf(this.catalog.getDirectory().equals(AssetHub.getCurveDirectory()));
    buildWindow(isCurve);

    // Runs after buildWindow because it looks up the type and filter controls inside popupElement.
    initSelection();

    // Button clicks are routed by element id; all four buttons share one subscriber.
    this.buttonSubscriber = new ButtonEventSubscriber(this);
    this.windowSubscriber = new WindowClosedSubscriber(this);

    this.nifty.subscribe(this.screen, "loadButtonCancel", ButtonClickedEvent.class, this.buttonSubscriber);

    this.nifty.subscribe(this.screen, "loadButtonOk", ButtonClickedEvent.class, this.buttonSubscriber);

    this.nifty.subscribe(this.screen, "loadButtonEdit", ButtonClickedEvent.class, this.buttonSubscriber);

    this.nifty.subscribe(this.screen, "loadButtonWeb", ButtonClickedEvent.class, this.buttonSubscriber);

    this.nifty.subscribe(this.screen, "windowLoad", WindowClosedEvent.class, this.windowSubscriber);

    // Registered under the popup id here; close unregisters the same id.
    NiftyManager.getInstance().register(this.screen, getPopupId(), this);

    ResolutionController localResolutionController = this.popupElement.findControl("resolutionControl", ResolutionController.class);

    if (localResolutionController != null) {
      localResolutionController.setPreferredResolutionNumber(UiScale.preferredResolution);
    }

    // Ok and Edit stay disabled until showDetails finds a loadable entry.
    setButtonsEnabled(false);

    // Restores the previous helicopter filters in the same order onIndicesChanged applies them:
    // primary, tertiary, secondary.
    if (windowType == WindowType.HELICOPTER_SELECTION) {
      ((HelicopterEntryListModel)this.listModel).setPrimaryFilter(helicopterSettings[0]);
      ((HelicopterEntryListModel)this.listModel).setTertiaryFilter(helicopterSettings[2]);
      ((HelicopterEntryListModel)this.listModel).setSecondaryFilter(helicopterSettings[1]);
    }

    this.listModel.setType(typeSelections[windowType.ordinal()]);

    // refresh records the path picked by initSelection, re-filters with the restored type and
    // filters, and keeps that entry selected if it survives, else index 0.
    refresh();
    scrollToSelection();
  }

  /**
   * Creates the popup element and the window at most once each; a second call changes nothing
   * while both exist.
   */
  private void buildWindow(String isCurve)
  {
    if (this.popupElement == null) {
      PopupBuilder localPopupBuilder = new PopupBuilder(getPopupId() + "Builder");
      localPopupBuilder.childLayoutAbsolute();
      localPopupBuilder.registerPopup(this.nifty);
      this.popupElement = this.nifty.createPopupWithId(getPopupId() + "Builder", getPopupId());
    }

    if (this.window == null) {
      // Building the window runs LoadWindowBuilder, which sizes and centers it from popupWidth and
      // popupHeight, so those must already be set.
      this.window = new LoadWindowBuilder(this, "windowLoad", this.title, isCurve, false).build(this.nifty, this.screen, this.popupElement);

      PanelCreator localPanelCreator = new PanelCreator();
      localPanelCreator.setWidth("100%");
      localPanelCreator.setHeight("" + 340 * UiScale.scale);
      localPanelCreator.setChildLayout("vertical");

      // The scroll panel goes into the listPanel element created by ListPanelBuilder inside the
      // window.
      Element localElement = this.popupElement.findElementById("listPanel");

      ScrollPanelBuilder localScrollPanelBuilder = new ScrollPanelBuilder("itemsScroll");
      localScrollPanelBuilder.width(300 * UiScale.scale + "px");
      localScrollPanelBuilder.height(230 * UiScale.scale + "px");
      localScrollPanelBuilder.childLayoutCenter();
      localScrollPanelBuilder.childClip(true);
      localScrollPanelBuilder.set("horizontal", "false");
      localScrollPanelBuilder.font(FontManager.getInstance().getFontName());
      localScrollPanelBuilder.focusable(false);
      localScrollPanelBuilder.set("vertical", "true");
      // One list row is 20 scaled units tall, so a step scrolls one row and a page scrolls nine
      // rows.
      localScrollPanelBuilder.set("pageSizeY", "" + 180 * UiScale.scale);
      localScrollPanelBuilder.set("stepSizeY", "" + 20 * UiScale.scale);

      this.scrollPanel = localScrollPanelBuilder.build(this.nifty, this.screen, localElement);
      this.scrollPanel.layoutElements();
      // Items are placed under the scroll panel's internal child root so they scroll with it.
      this.scrollChildRoot = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");

      // container holding the list items inside the scroll panel
      PanelCreator localItemPanelCreator = new PanelCreator();
      localItemPanelCreator.setWidth(270 * UiScale.scale + "px");
      localItemPanelCreator.setHeight(230 * UiScale.scale + "px");
      localItemPanelCreator.setChildLayout("vertical");
      localItemPanelCreator.setChildClip("true");
      localItemPanelCreator.setFocusable("false");
      this.itemContainer = localItemPanelCreator.create(this.nifty, this.screen, this.scrollChildRoot);
      // Laid out again so the scroll panel accounts for the newly added item container.
      this.scrollPanel.layoutElements();
    }
  }

  private void initSelection()
  {
    // Starts from the loaded helicopter model or sky dome when one matches an entry; otherwise the
    // first entry is selected.
    this.selectedIndex = 0;
    if (this.selectionType == WindowType.HELICOPTER_SELECTION)
      this.selectedIndex = findHelicopterIndex();
    else if (this.selectionType == WindowType.AIRPORT_SELECTION) {
      this.selectedIndex = findAirportIndex();
    }

    this.entries = loadEntries(this.listModel);

    TypeController localTypeController = this.popupElement.findControl("typeControl", TypeController.class);
    localTypeController.setTypes(this.catalog.getTypes(), typeSelections[this.selectionType.ordinal()]);
    localTypeController.setTypeObserver(this);

    // Only helicopter windows contain the filter control, so this lookup can return null.
    FilterController localFilterController = this.popupElement.findControl("filterControl", FilterController.class);

    if (localFilterController != null) {
      localFilterController.setFilterObserver(this);
    }
  }

  private ContentEntry[] loadEntries(EntryListModel model)
  {
    return model.filter(this.catalog.getFiles());
  }

  private int findHelicopterIndex()
  {
    AircraftModel localAircraftModel = this.context.getAircraftModel();

    if (localAircraftModel == null) {
      return 0;
    }
    // Replaces the last four characters of the model's file name with ".xml"; for example
    // "heli.abc" becomes "heli.xml", and the first entry whose path ends with it is chosen.
    String str = localAircraftModel.getFileName().substring(0, localAircraftModel.getFileName().length() - 4) + ".xml";

    for (int i = 0, j = this.entries.length; i < j; i++) {
      if (this.entries[i].path.endsWith(str)) {
        return i;
      }
    }
    return 0;
  }

  private int findAirportIndex() {
    SkyDome localSkyDome = this.context.getSkyDome();

    if (localSkyDome == null) {
      return 0;
    }
    // For example, sky name "field" matches the first entry whose path ends with "field.xml".
    String str = localSkyDome.getSkyName() + ".xml";

    for (int i = 0, j = this.entries.length; i < j; i++) {
      if (this.entries[i].path.endsWith(str)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Saves the chosen resolution back to UiScale when the control exists, unregisters the popup and
   * reports okPressed to the listener if one was given.
   */
  final void close(boolean paramBoolean) {
    ResolutionController localResolutionController = this.popupElement.findControl("resolutionControl", ResolutionController.class);

    if (localResolutionController != null) {
      UiScale.preferredResolution = localResolutionController.getPreferredResolutionNumber();
    }

    NiftyManager.getInstance().unregister(getPopupId());
    if (this.listener != null)
      this.listener.onClose(this.okPressed);
  }

  public final void onClose()
  {
    close(true);
  }

  final void confirm() {
    // An index past the end of the list counts as no selection and shows the "youdidntchoose"
    // message.
    ContentEntry localContentEntry = this.selectedIndex < this.entries.length ? this.entries[this.selectedIndex] : null;
    if (localContentEntry != null) {
      close(!this.catalog.equals(this.context.getSession().getCatalog()));
      // When the chosen catalog is not the session's current one, UiScale is suspended before the
      // load and resumed after it.
      if (!this.catalog.equals(this.context.getSession().getCatalog())) {
        UiScale.suspend();
      }
      this.callback.load(localContentEntry.path, localContentEntry.getType(), this.catalog.getDirectory());
      if (!this.catalog.equals(this.context.getSession().getCatalog()))
        UiScale.resume();
    }
    else {
      Dialogs.getInstance().showMessage(this.localizer.getString("youdidntchoose"));
    }
  }

  private void setButtonsEnabled(boolean enabled) {
    // The Ok button must exist; the Edit button may be absent, so it alone is null-checked.
    Button localButton = this.popupElement.findNiftyControl("loadButtonOk", Button.class);

    localButton.setEnabled(enabled);

    localButton = this.popupElement.findNiftyControl("loadButtonEdit", Button.class);

    if (localButton != null)
      localButton.setEnabled(enabled);
  }

  private void refresh()
  {
    // Remembers the selected entry's path so the selection can be found again after re-filtering.
    String str = "";

    if ((this.selectedIndex < this.entries.length) && 
      (this.entries[this.selectedIndex] != null)) {
      ContentEntry localContentEntry = this.entries[this.selectedIndex];
      str = localContentEntry.path;
    }

    this.entries = loadEntries(this.listModel);
    this.selectedIndex = 0;

    // The first entry with the remembered path becomes selected; for example, a path at index 3
    // that lands at index 1 after filtering gives selectedIndex 1.
    int i = 0; for (int j = this.entries.length; i < j; i++) {
      if ((this.entries[i] != null) && (this.entries[i].path.equals(str))) {
        this.selectedIndex = i;
        break;
      }
    }
    rebuildItemList();
  }

  /**
   * Old item elements are hidden, disabled and marked for removal before the new ones are built,
   * so stale rows cannot be seen or clicked.
   */
  private void rebuildItemList() {
    Object localObject1;
    for (Iterator localIterator = this.itemContainer.getChildren().iterator(); localIterator.hasNext(); ) {
      localObject1 = (Element)localIterator.next();
      ((Element)localObject1).setVisible(false);
      ((Element)localObject1).disable();
      ((Element)localObject1).markForRemoval();
    }
    SelectionItemController.reset();

    this.itemControls = new SelectionItemController[this.entries.length];

    int i = 0; for (int j = this.entries.length; i < j; i++) {
      if (this.entries[i] != null) {
        // Each item gets the id "item." plus its index, so element ids line up with entries and
        // itemControls.
        localObject1 = new ControlBuilder("item." + i, "SelectionItemControl");
        ((ControlBuilder)localObject1).set("theName", this.entries[i].getName());

        Element localElement = ((ControlBuilder)localObject1).build(this.nifty, this.screen, this.itemContainer);
        this.itemControls[i] = localElement.getControl(SelectionItemController.class);
        this.itemControls[i].setItemKeyObserver(this);
      }
    }

    // Content height is 20 scaled units per entry; for example, 15 entries at scale 1 give 300px,
    // more than the 230px viewport, so the list scrolls.
    this.itemContainer.setConstraintHeight(new SizeValue(this.entries.length * 20 * UiScale.scale + "px"));

    this.window.layoutElements();
    // Scrolls back to the top before scrollToSelection moves the view to the kept selection.
    this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(0.0F);
    new ListFocusUpdater(this);
    scrollToSelection();
  }

  @Override
  public final void onIndicesChanged(int[] indices)
  {
    ((HelicopterEntryListModel)this.listModel).setPrimaryFilter(indices[0]);

    ((HelicopterEntryListModel)this.listModel).setTertiaryFilter(indices[2]);

    ((HelicopterEntryListModel)this.listModel).setSecondaryFilter(indices[1]);

    // Stored in the static array so the next popup starts with the same filters.
    helicopterSettings[0] = indices[0];
    helicopterSettings[1] = indices[1];
    helicopterSettings[2] = indices[2];

    refresh();
  }

  @Override
  public final void onTypeSelected(String type)
  {
    // Stored per window type, so an airport window and a helicopter window each keep their own
    // last type.
    typeSelections[this.selectionType.ordinal()] = type;
    this.listModel.setType(type);
    refresh();
  }

  @Override
  public final void onFavoritesOnlyChanged(boolean favoritesOnly)
  {
    this.listModel.setFavoritesOnly(favoritesOnly);
    refresh();
  }

  @Override
  public final void onFavoriteToggled(boolean favorite)
  {
    // Acts on the current selection; after refresh, a favorites-only list may no longer contain
    // it, and the selection then falls back to index 0.
    ContentEntry localContentEntry = this.entries[this.selectedIndex];

    if (this.favorites != null) {
      this.favorites.setFavorite(localContentEntry.getName(), favorite);
    }
    refresh();
  }

  @Override
  public final void onReload()
  {
    if (!this.refreshing) {
      this.refreshing = true;
      // The catalog is re-read before refresh so the new file list is filtered.
      this.catalog.reload();
      refresh();
      this.refreshing = false;
    }
  }

  @Override
  public final void onClose(boolean ok)
  {
    // Every close notification received as a CloseCallback reloads the catalog, whatever the value
    // of ok.
    onReload();
  }

  @Override
  public final void onItemSelected(int index)
  {
    this.selectedIndex = index;

    ContentEntry localContentEntry = this.entries[this.selectedIndex];

    if (localContentEntry != null) {
      Button localButton = this.popupElement.findNiftyControl("loadButtonWeb", Button.class);

      String str = localContentEntry.getWebsite();

      // Websites shorter than 3 characters are treated as missing and keep Web disabled.
      localButton.setEnabled(str.length() >= 3);
      localButton.setText(str);

      CheckBox localCheckBox = this.popupElement.findNiftyControl("#checkFavorite", CheckBox.class);

      if (localCheckBox != null) {
        // The flag is raised while the checkbox is set from the favorite list and cleared right
        // after.
        this.updatingFavorite = true;
        localCheckBox.setChecked(this.favorites.isFavorite(localContentEntry.getName()));
        this.updatingFavorite = false;
      }
    }

    // Runs for every index, including a null entry, after the Web button and checkbox updates
    // above.
    showDetails(this.selectedIndex);
  }

  private void showDetails(int index)
  {
    // Only airport windows contain the resolution control, so the type and resolution summary
    // appears only there.
    ResolutionController localResolutionController = this.popupElement.findControl("resolutionControl", ResolutionController.class);

    if (localResolutionController != null) {
      ContentEntry localContentEntry = this.entries[index];
      String str = this.localizer.getString("airportType") + ": " + localContentEntry.getType();

      if (localContentEntry.hasWind())
      {
        str = str + " " + this.localizer.getString("withWind");
      }

      if (localContentEntry.hasCrashObjects())
      {
        str = str + " " + this.localizer.getString("withCrashObjects");
      }

      // Lists the available resolutions in order; for example, flags true, false, true give "( low
      // high )".
      str = str + " (";
      if (localContentEntry.getResolutions()[0])
        str = str + " low";
      if (localContentEntry.getResolutions()[1])
        str = str + " normal";
      if (localContentEntry.getResolutions()[2])
        str = str + " high";
      str = str + " )";
      localResolutionController.setTypeString(str);
    }

    ContentEntry localContentEntry1 = this.entries[index];

    // Ok and Edit are enabled only when FileUtils says the entry's path can be loaded.
    setButtonsEnabled(FileUtils.isLoadable(localContentEntry1.path));

    setDetailsContent(this.entries[index]);
  }

  private void setDetailsContent(ContentEntry entry)
  {
    setPreviewImage(entry);

    setDetailsText(entry);
  }

  private void setPreviewImage(ContentEntry entry) {
    // Both the preview and the details text are found through the popup registered as "popupLoad".
    Element localElement = this.nifty.findPopupByName("popupLoad").findElementById("newSelectionControl#image");

    NiftyRenderEngine localNiftyRenderEngine = this.nifty.getRenderEngine();

    NiftyImage localNiftyImage = null;
    ImageRenderer localImageRenderer;
    if (entry == null) {
      localImageRenderer = localElement.getRenderer(ImageRenderer.class);
      localImageRenderer.setImage(null);
    } else {
      String imagePath = entry.getImagePath();
      // Registers the grandparent directory as a locator and loads "parent/file" relative to it.
      // For example, "a/b/img.jpg" gives the locator "a/" and the name "b/img.jpg". A path with a
      // single slash gives folderSlash = -1 and the whole path as the name.
      int lastSlash = imagePath.lastIndexOf("/");
      if (lastSlash > 0) {
        int folderSlash = imagePath.substring(0, lastSlash).lastIndexOf("/");
        String locatorPath = imagePath.substring(0, folderSlash + 1);
        String imageName = imagePath.substring(folderSlash + 1);
        // The locator is registered only for this one load, and clearing the cache afterwards
        // keeps an image cached under the same relative name from being served for another entry.
        this.context.getAssetManager().registerLocator(locatorPath, FileLocator.class);
        try {
          localNiftyImage = localNiftyRenderEngine.createImage(this.screen, imageName, false);
        } catch (Exception localException) {
        }
        this.context.getAssetManager().unregisterLocator(locatorPath, FileLocator.class);
        ((DesktopAssetManager)this.context.getAssetManager()).clearCache();
      }

      if (localNiftyImage == null) {
        // The default preview is loaded once from the image directory and reused for later
        // entries.
        if (this.defaultImage == null) {
          this.context.getAssetManager().registerLocator(AssetHub.getImageDirectory(), FileLocator.class);

          this.defaultImage = localNiftyRenderEngine.createImage(this.screen, this.defaultPreview, false);

          this.context.getAssetManager().unregisterLocator(AssetHub.getImageDirectory(), FileLocator.class);
        }

        localNiftyImage = this.defaultImage;
      }

      // crop the image to a 3 : 2.3 region anchored at the bottom
      int imageHeight = localNiftyImage.getHeight();
      int imageWidth = localNiftyImage.getWidth();
      int cropHeight;
      int cropWidth;
      // For example, a 600x600 image exceeds 460, so a 600x460 region is taken from y 140; a
      // 900x600 image does not exceed 690, so a width of 782 is taken from x 59.
      if (imageHeight > imageWidth / 3.0F * 2.3F) {
        cropHeight = (int)(imageWidth / 3.0F * 2.3F);
        cropWidth = imageWidth;
      } else {
        cropWidth = (int)(imageHeight * 3.0F / 2.3F);
        cropHeight = imageHeight;
      }
      ImageMode localImageMode = localNiftyImage.getImageMode();

      // The region string has the form x,y,width,height for Nifty's subImage mode.
      String region = (imageWidth - cropWidth) / 2 + "," + (imageHeight - cropHeight) + "," + cropWidth + "," + cropHeight;

      localImageMode.setParameters("subImage:" + region);
      localNiftyImage.setImageMode(localImageMode);

      localImageRenderer = localElement.getRenderer(ImageRenderer.class);
      localImageRenderer.setImage(localNiftyImage);
    }
  }

  private void setDetailsText(ContentEntry entry) {
    // Shows version, description and author on three lines.
    String details = "Version: " + entry.getVersion() + "\n" + entry.getDescription() + "\n" + "Author: " + entry.getAuthor();

    Element localElement = this.nifty.findPopupByName("popupLoad").findElementById("newSelectionControl#scrollText#text");

    TextRenderer localTextRenderer = localElement.getRenderer(TextRenderer.class);
    localTextRenderer.setText(details);
    // Laid out before the scroll position is reset so the panel sees the new text size.
    localElement.layoutElements();
    ScrollPanel localScrollPanel = this.nifty.findPopupByName("popupLoad").findNiftyControl("newSelectionControl#scrollText", ScrollPanel.class);

    localScrollPanel.getHeight();
    localScrollPanel.setVerticalPos(0.0F);
  }

  @Override
  public final void onPreviousItem()
  {
    // At the first entry the index stays put and only the scroll check runs.
    if (this.selectedIndex > 0) {
      this.selectedIndex -= 1;
      this.itemControls[this.selectedIndex].setFocusFromExtern();
    }
    scrollToSelection();
  }

  @Override
  public final void onNextItem()
  {
    // At the last entry the index stays put and only the scroll check runs.
    if (this.selectedIndex < this.entries.length - 1) {
      this.selectedIndex += 1;
      this.itemControls[this.selectedIndex].setFocusFromExtern();
    }
    scrollToSelection();
  }

  @Override
  public final void onKeyTyped(String key)
  {
    // Focuses the first entry whose upper-cased name sorts after the key, or the last entry if
    // none does; for example, key "C" skips "ALPHA" and "BRAVO" and stops at "CHARLIE", since a
    // longer string with that prefix compares greater.
    if ((key != null) && (key.length() == 1)) {
      int i = -1;
      int j = 0; for (int k = this.entries.length; j < k; j++) {
        String str = this.entries[j].getName();
        if (str.toUpperCase().compareTo(key) > 0) {
          i = j;
          break;
        }
      }
      if (i < 0) {
        i = this.entries.length - 1;
      }
      this.itemControls[i].setFocusFromExtern();
      scrollToSelection();
    }
  }

  private void scrollToSelection() {
    // Converts the scroll position into rows of 20 scaled units and treats about 10.5 rows below
    // the top row as visible.
    float f1 = this.scrollPanel.getNiftyControl(ScrollPanel.class).getVerticalPos();

    f1 /= (20 * UiScale.scale);
    float f2 = f1 + 10.5F;
    // For example, at scale 1 a position of 40 gives rows 2 to 12.5; index 1 scrolls up to 20, and
    // index 15 scrolls down to 20 × (15 − 10.5) = 90.
    if (this.selectedIndex < f1) {
      this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(this.selectedIndex * 20 * UiScale.scale);
    }

    if (this.selectedIndex > f2)
      this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(20.0F * (this.selectedIndex - 10.5F) * UiScale.scale);
  }

  @Override
  public final void onItemConfirmed()
  {
    // Marks the popup as confirmed before confirm runs, so close reports true to the listener.
    this.okPressed = true;
    confirm();
  }

  public static int[] getHelicopterSettings()
  {
    return helicopterSettings;
  }

  @Override
  public final boolean isUpdatingFavorite() {
    return this.updatingFavorite;
  }
}
