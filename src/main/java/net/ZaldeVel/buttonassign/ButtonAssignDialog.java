/*
 * Builds and runs a modal popup for assigning a function, an invert flag and a push (momentary)
 * flag to each controller button. The constructor lays out a header row, a scrolling list and an
 * OK/Cancel row, then creates one ExtendedButtonInputControl entry per button. Fixed buttons come
 * first and dynamic AnalogButton entries follow, all in one buttonControllers array. loadState
 * copies the caller's current settings into those entries. OkCancelListener writes them back on
 * OK, and CloseListener handles the window's close box. Both call close, which unregisters the
 * popup and notifies doneCallback.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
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

import java.util.Vector;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.controller.AnalogButton;
import net.ZaldeVel.controller.ControllerManager;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.CloseCallback;
import net.ZaldeVel.nifty.ColorPalette;
import net.ZaldeVel.nifty.ExtendedButtonInputController;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.InputController;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

public final class ButtonAssignDialog extends PopupBase
{
	private Screen screen;

	private Nifty nifty;

	GuiHost host;
	
    Localizer strings;
	    
	private EventTopicSubscriber buttonListener;
	private EventTopicSubscriber windowListener;
	
	private Element popup = null;
	private Element scrollPanel;
	private Element listPanel;
	private Element scrollChild;
	private Element listArea;
	private Element windowContent;
	private String[] buttonNames;
	/**
	 * These are caller-owned arrays indexed like buttonNames. They are held by reference, so the
	 * values OkCancelListener writes on OK reach the caller directly. Each must be at least
	 * buttonNames.length long.
	 */
	boolean[] inverted;
	boolean[] momentary;
	int[] selectedFunctions;

	
	/**the number of fixed buttons*/
	int fixedCount;
	/**the number of dynamic buttons*/
	int dynamicCount;
	
	private CloseCallback doneCallback;
	
	/**the dynamic buttons, updated when the dialog is confirmed*/
	Vector dynamicButtons;
	
	/**the controller elements, one for each entry*/
	ExtendedButtonInputController buttonControllers[];
	
	private InputController inputController;
	
	
	public ButtonAssignDialog(GuiHost host, ControllerManager controllerManager, String[] buttonNames, boolean[] inverted, boolean[] momentary, int[] selectedFunctions, Vector dynamicButtons, CloseCallback doneCallback)
	{
		// Every pixel size in this file is multiplied by UiScale.scale. At a scale of 2 the 598 by
		// 450 dialog becomes 1196 by 900.
		super(598 * UiScale.scale, 450 * UiScale.scale, 598 * UiScale.scale, 598 * UiScale.scale, 450 * UiScale.scale, 450 * UiScale.scale, "popupButton");
		
		// obtain copies of other required objects
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		this.strings = LocaleManager.getInstance().getLocalizer();
		//store the button state arrays
		this.buttonNames = buttonNames;
		this.inverted = inverted;
		this.momentary = momentary;
		this.selectedFunctions = selectedFunctions;
		this.dynamicButtons = dynamicButtons;
		// Both counts are captured once here. Every later loop uses them, not the vector's current
		// size.
		this.fixedCount = buttonNames.length;
		this.dynamicCount = dynamicButtons.size();
		//and store the done callback
		this.doneCallback = doneCallback;
		
		// build the required elements...
	
		// the popup 
		if(this.popup == null)
		{
		
			// The popup is registered under the popup id plus "Builder" and then instantiated
			// under the plain popup id. That plain id is the one NiftyManager registers and the
			// listeners check with isActive.
			PopupBuilder popupBuilder = new PopupBuilder(this.getPopupId() + "Builder");
			popupBuilder.childLayoutAbsolute();
	
			// then register and create the popup
			popupBuilder.registerPopup(this.nifty);
			this.popup = this.nifty.createPopupWithId( this.getPopupId() + "Builder", this.getPopupId());
			
		}
		
		// the window
		if(this.window == null)
		{
			
			this.window = new ButtonAssignWindowBuilder(this, "windowButton", this.strings.getString("buttonAssignmentWindow")).build(nifty, screen, this.popup);
			// windowContent first points at the window's built-in content element. It is then
			// replaced by the vertical panel created inside it, so every later row stacks
			// vertically in that panel.
			this.windowContent = this.window.findElementById("#window-content");
				// now add the panel to hold the content
		PanelCreator panelCreator = new PanelCreator();
		panelCreator.setWidth("100%");
		panelCreator.setHeight("100%");
		panelCreator.setChildLayout("vertical");
		panelCreator.setFocusable("false");
		this.windowContent = panelCreator.create(nifty, screen, this.windowContent);
		
		//the header bar with the column titles
		PanelCreator labelPanelCreator = new PanelCreator();
		labelPanelCreator.setWidth("100%");
		labelPanelCreator.setHeight(20 * UiScale.scale + "px");
		labelPanelCreator.setChildLayout("horizontal");
		labelPanelCreator.setStyle("helixbar");
		labelPanelCreator.setFocusable("false");
		Element labelPanel = labelPanelCreator.create(nifty, screen, this.windowContent);

		// The header columns are 100, 40, 50 and 340 px wide (times the scale), 530 px in total.
		// This text creator supplies the first column.
		TextCreator textCreator = new TextCreator("");
		textCreator.setWidth(100 * UiScale.scale + "px");
		textCreator.setAlign("left");
		textCreator.setTextHAlign("left");
		textCreator.setHeight(20 * UiScale.scale + "px");
		textCreator.setFont(FontManager.getInstance().getFontName());
		textCreator.setPaddingLeft(4 * UiScale.scale + "px");
		textCreator.setFocusable("false");
		textCreator.setColor("#000f");
		textCreator.setText(this.strings.getString("buttonTitle"));
		textCreator.create(nifty, screen, labelPanel);

		//add labels
		TextBuilder textBuilder = new InvertLabelBuilder(this);
		textBuilder.build(nifty, screen, labelPanel);
		
		textBuilder = new PushLabelBuilder(this);
		textBuilder.build(nifty, screen, labelPanel);

		textBuilder = new FunctionLabelBuilder(this);
		textBuilder.build(nifty, screen, labelPanel);

		PanelCreator headerGapCreator = new PanelCreator();
		headerGapCreator.setWidth("100%");
		headerGapCreator.setHeight(6 * UiScale.scale + "px");
		headerGapCreator.setFocusable("false");
		headerGapCreator.create(nifty, screen, this.windowContent);
		
		//the panel holding list panel and list
		PanelCreator outerPanelCreator = new PanelCreator();
		outerPanelCreator.setWidth("100%");
		outerPanelCreator.setHeight(350 * UiScale.scale + "");
		outerPanelCreator.setChildLayout("vertical");
		outerPanelCreator.setFocusable("false");
		outerPanelCreator.setBackgroundColor(ColorPalette.listBackground);
		// listArea holds the scroll panel, a 16 px gap and the OK/Cancel row, in that order.
		this.listArea = outerPanelCreator.create(nifty, screen, this.windowContent);

		//create a scroll panel
		ScrollPanelBuilder scrollPanelBuilder = new ScrollPanelBuilder("buttonScroll");
		// The 580 px width matches the button row below, which is 285 + 5 + 5 + 285.
		scrollPanelBuilder.width(580 * UiScale.scale + "px");
		scrollPanelBuilder.height(340 * UiScale.scale + "px");
		scrollPanelBuilder.childLayoutCenter();
		scrollPanelBuilder.childClip(true);
		scrollPanelBuilder.set("horizontal", "false");
		scrollPanelBuilder.font(FontManager.getInstance().getFontName());
		scrollPanelBuilder.focusable(false);
		scrollPanelBuilder.style("base-font");
		scrollPanelBuilder.set("vertical", "true");
		// One scroll step is 18 px and one page is the full 340 px visible height.
		scrollPanelBuilder.set("stepSizeY", 18 * UiScale.scale + "");
		scrollPanelBuilder.set("pageSizeY", 340 * UiScale.scale + "");
		
		//build a scroll panel
		this.scrollPanel = scrollPanelBuilder.build(nifty, screen, this.listArea);
		this.scrollPanel.layoutElements();
		// Content must go under this inner root element to be clipped and scrolled by the scroll
		// panel.
		this.scrollChild = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");
		
		//a panel for the list
		PanelCreator listPanelCreator = new PanelCreator();
		listPanelCreator.setWidth(550 * UiScale.scale + "px");
		listPanelCreator.setHeight(340 * UiScale.scale + "px");
		listPanelCreator.setChildLayout("vertical");
		listPanelCreator.setChildClip("true");
		listPanelCreator.setFocusable("false");
		listPanelCreator.setBackgroundColor(ColorPalette.listBackground);
		// The list panel is 550 px wide, narrower than the 580 px scroll panel, and its height is
		// reset in buildButtons to fit the entries.
		this.listPanel = listPanelCreator.create(nifty, screen, this.scrollChild);
		this.scrollPanel.layoutElements();

		PanelCreator buttonGapCreator = new PanelCreator();
		buttonGapCreator.set("width", "100%");
		buttonGapCreator.set("height", 16 * UiScale.scale + "px");
		buttonGapCreator.create(nifty, screen, this.listArea);


		
		PanelCreator buttonPanelCreator = new PanelCreator();
		buttonPanelCreator.set("width", "100%");
		buttonPanelCreator.set("height", 22 * UiScale.scale + "px");
		buttonPanelCreator.set("childLayout", "horizontal");
		Element buttonPanel = buttonPanelCreator.create(nifty, screen, this.listArea);
		
		// The ids given to these two buttons are the event topics OkCancelListener is subscribed
		// to below. Renaming one without the other leaves that button dead.
		ButtonBuilder ok = new ButtonBuilder("buttonButtonOk", this.strings.getString("buttonOK"));
		ok.width(285 * UiScale.scale + "px");
		ok.height(22 * UiScale.scale + "px");
		ok.marginRight(5 * UiScale.scale + "px");
		ButtonBuilder cancel = new ButtonBuilder("buttonButtonCancel", this.strings.getString("buttonCancel"));
		cancel.width(285 * UiScale.scale + "px");
		cancel.height(22 * UiScale.scale + "px");
		cancel.marginLeft(5 * UiScale.scale + "px");
		
		ok.build(nifty, screen, buttonPanel);
		cancel.build(nifty, screen, buttonPanel);
		this.scrollPanel.layoutElements();
		this.window.layoutElements();
		}
		
		// and register on the manager
		NiftyManager.getInstance().register(screen, this.getPopupId(), this);

		//create input controllers
		this.buttonControllers= new ExtendedButtonInputController[fixedCount + dynamicCount];

		//build an entry for each fixed and dynamic button
		buildButtons();

		// This must run after buildButtons, because it writes into the controllers that
		// buildButtons fills in and whose function lists it sets.
		loadState();

		// listen for button press (and the attached event is triggered)
		this.buttonListener = new OkCancelListener(this);
		this.windowListener = new CloseListener(this);
		this.nifty.subscribe(this.screen, "buttonButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "buttonButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowButton", WindowClosedEvent.class, this.windowListener);
		// The InputController is created last, so it receives the buttonControllers array already
		// filled. It is told where dynamic entries begin through fixedCount.
		this.inputController = new InputController(controllerManager, dynamicButtons, fixedCount, buttonControllers);
	}
	
	/**
	 * Copies current settings into the list entries. Fixed entry i reads index i of the three
	 * arrays, and dynamic entry i is stored at fixedCount + i. Non-AnalogButton elements in
	 * dynamicButtons would throw ClassCastException here.
	 */
	private void loadState()
	{
		for (int i = 0; i < this.fixedCount; i++)
		{
			buttonControllers[i].setInverted(inverted[i]);
			buttonControllers[i].setMomentary(momentary[i]);
			// The selection is the binding index plus one, so binding index 0 shows as selection
			// 1. OkCancelListener subtracts the one again.
			buttonControllers[i].setSelected(FunctionTable.getInstance().getBindingIndex(selectedFunctions[i]) + 1);
		}
		for (int i = 0; i < this.dynamicCount; i++)
		{
			buttonControllers[i + this.fixedCount].setInverted(((AnalogButton)dynamicButtons.get(i)).isInverted());
			buttonControllers[i + this.fixedCount].setMomentary(((AnalogButton)dynamicButtons.get(i)).isMomentary());
			buttonControllers[i + this.fixedCount].setSelected(FunctionTable.getInstance().getBindingIndex(((AnalogButton)dynamicButtons.get(i)).getKeyIndex()) + 1);
		}
	}

	/**
	 * Creates one list entry per button, fixed ones first, then dynamic ones. It then sizes the
	 * list panel to fit and gives every entry the full function name list.
	 */
	private void buildButtons()
	{

		// look up the popup; the result is not used
		nifty.findPopupByName(this.getPopupId());


		String[] newFunctions = FunctionTable.getInstance().getFunctionNames();
		for (int i = 0; i < this.fixedCount; i++)
		{
			// Entry ids run on without a gap across both loops. With 4 fixed and 2 dynamic
			// buttons, the ids are button.0 to button.5, and the dynamic ones are button.4 and
			// button.5.
			ControlBuilder builder = new ControlBuilder("button." + i, "ExtendedButtonInputControl");
			builder.set("button", buttonNames[i]);
			Element entry = builder.build(nifty, screen, this.listPanel);
			this.buttonControllers[i] = entry.getControl(ExtendedButtonInputController.class);
			this.scrollPanel.addChild(entry);
		}
		for (int i = this.fixedCount; i < this.dynamicCount + this.fixedCount; i++)
		{
			ControlBuilder builder = new ControlBuilder("button." + i, "ExtendedButtonInputControl");
			builder.set("button", ((AnalogButton)dynamicButtons.get(i - this.fixedCount)).getName());
			Element entry = builder.build(nifty, screen, this.listPanel);
			this.buttonControllers[i] = entry.getControl(ExtendedButtonInputController.class);
			this.scrollPanel.addChild(entry);
		}

		//resize and position the list panel
		this.listPanel.setConstraintHeight(new SizeValue((this.fixedCount + this.dynamicCount) * 25 * UiScale.scale + "px"));
		this.listPanel.setConstraintX(new SizeValue(0 * UiScale.scale + "px"));
		this.listPanel.setConstraintY(new SizeValue(0 * UiScale.scale + "px"));
		// The list panel height was set to 25 px per entry times the scale; 20 entries at scale 1
		// give 500 px, more than the 340 px visible, so the panel scrolls. Relaying out the parent
		// and then the window applies that size.
		this.listPanel.getParent().layoutElements();
		this.window.layoutElements();

		for (int i = 0; i < this.fixedCount + this.dynamicCount; i++)
		{
			// Each entry gets the same function names before loadState sets a selection index into
			// that list.
			this.buttonControllers[i].setFuntions(newFunctions);
		}

		// scroll to the top
		this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(0.0f);

	
	}

	//callback for closing (either via done or X)
	@Override
	public final void close()
	{
		// Unregistering first makes the isActive checks in the listeners fail, so later clicks or
		// window-close events do nothing.
		NiftyManager.getInstance().unregister(this.getPopupId());

		// A null doneCallback is allowed. The callback always receives true, whether OK, Cancel or
		// the close box led here.
		if(this.doneCallback != null)
			this.doneCallback.onClose(true);

		// The input controller is finished after the callback runs.
		this.inputController.finish(true);
	}

}
