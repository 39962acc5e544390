/*
 * Builds and runs a settings dialog for two cameras. The constructor creates a Nifty popup, builds
 * the window inside it through a chain of builder classes, and registers the popup with
 * NiftyManager. It then fills the drop-downs, copies the stored CameraSettings into the controls
 * and subscribes the slider, button and window listeners. The field cameraIndex is state shared
 * with the builders and listeners. Each of them loops it from 1 to 2 to form per-camera control
 * ids such as "checkBoxFpvOn1". Listeners act only while NiftyManager reports the popup as active,
 * and close ends that state by unregistering.
 */
package net.ZaldeVel.buttonassign;

import com.jme3.math.FastMath;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.camera.CameraSettings;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.load.PopupBase;

import org.bushe.swing.event.EventTopicSubscriber;

public final class CameraPopup extends PopupBase {
	
	/**
	 * Holds the camera (1 or 2) that the builders are currently creating or that a loop is
	 * currently filling. Every loop shown leaves it at 3.
	 */
	protected int cameraIndex;
	private Screen screen;
	private Nifty nifty;
	GuiHost host;
	Localizer resources;
	
	private EventTopicSubscriber zoomSliderListener;
	private EventTopicSubscriber buttonListener;
	private EventTopicSubscriber windowListener;
	
	/**
	 * Every control is looked up by id under this element, both here and in CameraButtonListener.
	 */
	Element popupElement = null;
	
	// --------------------------------------------------------------------------------------------------------------------
	//   c o n s t r u c t o r
	// --------------------------------------------------------------------------------------------------------------------
	public CameraPopup(GuiHost host) {
		// Passes sizes multiplied by UiScale.scale, so at scale 1.5 the value 620 becomes 930,
		// together with the popup id "popupCamera".
		super(UiScale.scale*620,UiScale.scale*490,UiScale.scale*620,UiScale.scale*620,UiScale.scale*490,UiScale.scale*490,"popupCamera");
		this.host = host;
		screen = host.getScreen();
		nifty = host.getNifty();
		resources = LocaleManager.getInstance().getLocalizer();
			
		if (popupElement == null) {
			// The popup definition is registered under the popup id plus "Builder", and the
			// element is created with the popup id itself.
			PopupBuilder p = new PopupBuilder(this.getPopupId() + "Builder");
			p.childLayoutAbsolute();
			p.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
		}

		if(window == null) {
			// The builder constructors run during this expression and loop cameraIndex. So the
			// whole tab tree, with ids for both cameras, is declared before build places it under
			// popupElement.
			window = new CameraWindowBuilder(this, "windowCamera", resources.getString("zoomCameraConfiguration")).build(nifty, screen, popupElement);
		}
		// The listeners' isActive checks depend on this registration.
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		
		// Drop-down items must exist before applyConfigToControls selects them by index, so this
		// order is required.
		populateDropDowns();
		applyConfigToControls();
		// A single SliderZoomListener serves both sliders and tells them apart by slider id.
		zoomSliderListener = new SliderZoomListener(this);
		if (buttonListener == null) {
			buttonListener = new CameraButtonListener(this);
		}
		
		windowListener = new CameraWindowCloseListener(this);
		// Subscriptions are keyed by element id on the screen. The ids must match those the
		// builders create.
		nifty.subscribe(screen, "sliderGlobalZoom1", SliderChangedEvent.class, zoomSliderListener);
		nifty.subscribe(screen, "sliderGlobalZoom2", SliderChangedEvent.class, zoomSliderListener);
		nifty.subscribe(screen, "cameraButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "cameraButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowCamera", WindowClosedEvent.class, windowListener);
		
		setDefaultButton("cameraButtonOk");
	}
    
    /**
     * Copies the stored CameraSettings of cameras 1 and 2 into the controls. It converts stored
     * units into display units: radians to degrees and fractions to percent. CameraButtonListener
     * applies the reverse scaling when saving.
     */
    private void applyConfigToControls() {
		// Uses the shared cameraIndex as its counter, so the field is 3 after this method returns.
		for (cameraIndex = 1; cameraIndex <= 2; cameraIndex++) {
			CameraSettings settings;
			CheckBox autoZoomOn;
			Slider globalZoomSlider;
			CheckBox autoZoomInnerAreaOn;
			TextField referenceDistance;
			CheckBox horizontalCameraMode;
			CheckBox verticalCameraMode;
			TextField maxHorizontalVelocity;
			TextField maxVerticalVelocity;
			TextField horizontalTimeConstant;
			TextField verticalTimeConstant;
			TextField horizontalInnerArea;
			TextField verticalInnerArea;
			TextField defaultAngle;
			TextField minimalAngle;
			TextField maximalAngle;
			CheckBox keepGroundInView;
			CheckBox fpvOn;
			DropDown fpvMode;
			DropDown fpvDistance;
			DropDown verticalViewAngle;
			
			settings = CameraSettings.forCamera(cameraIndex);
			autoZoomOn = popupElement.findNiftyControl("checkBoxAutoZoomOn" + cameraIndex, CheckBox.class);
			autoZoomOn.setChecked(settings.isAutoZoomOn());
			
			globalZoomSlider = popupElement.findNiftyControl("sliderGlobalZoom" + cameraIndex, Slider.class);
			// The global zoom is stored as a fraction and shown as a percent: 0.75 sets the slider
			// to 75 and the label to "75%".
			globalZoomSlider.setValue(settings.getGlobalZoom() * 100.0F);
			updateSliderLabel(cameraIndex, settings.getGlobalZoom() * 100.0F);
			
			autoZoomInnerAreaOn = popupElement.findNiftyControl("checkBoxAutoZoomInnerAreaOn" + cameraIndex, CheckBox.class);
			autoZoomInnerAreaOn.setChecked(settings.isAutoZoomInnerAreaOn());
			
			referenceDistance = popupElement.findNiftyControl("cameraGlobalAutoZoomReferenceDistance" + cameraIndex, TextField.class);
			// Math.round of a float yields an int, so 152.6 is shown as "153".
			referenceDistance.setText("" + Math.round(settings.getReferenceDistance()));
			
			horizontalCameraMode = popupElement.findNiftyControl("checkBoxHorizontalCameraMode" + cameraIndex, CheckBox.class);
			horizontalCameraMode.setChecked(settings.isHorizontalCameraMode());
			
			verticalCameraMode = popupElement.findNiftyControl("checkBoxVerticalCameraMode" + cameraIndex, CheckBox.class);
			verticalCameraMode.setChecked(settings.isVerticalCameraMode());
			
			maxHorizontalVelocity = popupElement.findNiftyControl("cameraHorizontalZoomMaximalAngularVelocity" + cameraIndex, TextField.class);
			// RAD_TO_DEG is 180/π, which converts radians per second to degrees per second. For
			// example, 0.5 rad/s is shown as 29.
			maxHorizontalVelocity.setText("" + Math.round(FastMath.RAD_TO_DEG * settings.getHorizontalMaxAngularVelocity()));
			
			maxVerticalVelocity = popupElement.findNiftyControl("cameraVerticalZoomMaximalAngularVelocity" + cameraIndex, TextField.class);
			maxVerticalVelocity.setText("" + Math.round(FastMath.RAD_TO_DEG * settings.getVerticalMaxAngularVelocity()));
			
			horizontalTimeConstant = popupElement.findNiftyControl("cameraHorizontalZoomTimeConstant" + cameraIndex, TextField.class);
			// The time constants are shown as full float text, for example "0.5", with no
			// rounding.
			horizontalTimeConstant.setText("" + settings.getHorizontalTimeConstant());
			
			verticalTimeConstant = popupElement.findNiftyControl("cameraVerticalZoomTimeConstant" + cameraIndex, TextField.class);
			verticalTimeConstant.setText("" + settings.getVerticalTimeConstant());
			
			horizontalInnerArea = popupElement.findNiftyControl("cameraHorizontalZoomInnerArea" + cameraIndex, TextField.class);
			// A fraction becomes a whole percent: 0.25 is shown as "25".
			horizontalInnerArea.setText("" + Math.round(settings.getHorizontalInnerArea() * 100.0F));
			
			verticalInnerArea = popupElement.findNiftyControl("cameraVerticalZoomInnerArea" + cameraIndex, TextField.class);
			verticalInnerArea.setText("" + Math.round(settings.getVerticalInnerArea() * 100.0F));
			
			defaultAngle = popupElement.findNiftyControl("cameraDefaultAngle" + cameraIndex, TextField.class);
			// Shown in degrees with one decimal. For example, 0.5 rad gives 286.48, which rounds to
			// 286, then becomes 28.6.
			defaultAngle.setText("" + Math.round(settings.getDefaultAngle() * 1800.0F / Math.PI)/10f);
			
			minimalAngle = popupElement.findNiftyControl("cameraMinimalAngle" + cameraIndex, TextField.class);
			// The minimal and maximal angles are shown only rounded, with no unit conversion; OK
			// parses them back unscaled.
			minimalAngle.setText("" + Math.round(settings.getMinimalAngle()));	
			
			maximalAngle = popupElement.findNiftyControl("cameraMaximalAngle" + cameraIndex, TextField.class);
			maximalAngle.setText("" + Math.round(settings.getMaximalAngle()));	
			
			keepGroundInView = popupElement.findNiftyControl("checkBoxKeepGroundInView" + cameraIndex, CheckBox.class);
			keepGroundInView.setChecked(settings.isKeepGroundInView());
			
			fpvOn = popupElement.findNiftyControl("checkBoxFpvOn" + cameraIndex, CheckBox.class);
			fpvOn.setChecked(settings.isFpvOn());
			
			fpvMode = popupElement.findNiftyControl("dropDownFpvMode"  + cameraIndex, DropDown.class);
			// The stored mode is offset by one from the list position, so mode 0 selects the
			// second item. CameraButtonListener subtracts 1 again when saving.
			fpvMode.selectItemByIndex(settings.getFpvMode()+1);
			
			fpvDistance = popupElement.findNiftyControl("dropDownDistance"  + cameraIndex, DropDown.class);
			// The stored index is the list position that populateDropDowns creates, so index 0
			// selects "2.0 m".
			fpvDistance.selectItemByIndex(settings.getFpvDistanceIndex());
			
			// looked up only; its state is not applied
			popupElement.findNiftyControl("checkBoxVerticalViewAngle" + cameraIndex, CheckBox.class);
			verticalViewAngle = popupElement.findNiftyControl("dropDownVerticalViewAngle" + cameraIndex, DropDown.class);
			// Indexes 0 to 5 select the items "0" to "5" that populateDropDowns adds.
			verticalViewAngle.selectItemByIndex(settings.getVerticalViewAngleIndex());
		}
	}

    

	/**
	 * Appends items to each camera's drop-downs: five localized FPV modes, thirteen distance
	 * labels, and view angles "0" through "5". The list positions are the indexes that
	 * applyConfigToControls selects and that CameraButtonListener saves.
	 */
	private void populateDropDowns() {
		for (cameraIndex = 1; cameraIndex <= 2; cameraIndex++) {
			DropDown fpvMode = popupElement.findNiftyControl("dropDownFpvMode"  + cameraIndex, DropDown.class);
			fpvMode.addItem(resources.getString("fpvModePilot"));
			fpvMode.addItem(resources.getString("fpvModeLevel"));
			fpvMode.addItem(resources.getString("fpvModeRigid"));
			fpvMode.addItem(resources.getString("fpvModeFlexible"));
			fpvMode.addItem(resources.getString("fpvModeGround"));
		    
		    DropDown fpvDistance = popupElement.findNiftyControl("dropDownDistance"  + cameraIndex, DropDown.class);
		    fpvDistance.addItem("2.0 m");
		    fpvDistance.addItem("2.5 m");
		    fpvDistance.addItem("3.0 m");
		    fpvDistance.addItem("3.5 m");
		    fpvDistance.addItem("4.0 m");
		    fpvDistance.addItem("5.0 m");
		    fpvDistance.addItem("6.0 m");
		    fpvDistance.addItem("7.5 m");
		    fpvDistance.addItem("10 m");
		    fpvDistance.addItem("12.5 m");
		    fpvDistance.addItem("15 m");
		    fpvDistance.addItem("17.5 m");
		    fpvDistance.addItem("20 m");
		    
		    DropDown dropDownVerticalViewAngle = popupElement.findNiftyControl("dropDownVerticalViewAngle" + cameraIndex, DropDown.class);
		    // Six items, each showing its own list index.
		    for (int i=0; i<=5; i++) {
		    	String degrees = String.valueOf(i);
		    	dropDownVerticalViewAngle.addItem(degrees);
		    }
		}
	}

	/**
	 * Writes the rounded percent into the text element "sliderGlobalZoomValue" plus the camera
	 * number, so 74.6 shows as "75%".
	 */
	void updateSliderLabel(int i, float value)
	{
		Element elem = popupElement.findElementById("sliderGlobalZoomValue" + i);
		TextRenderer tr = elem.getRenderer(TextRenderer.class);
	    tr.setText( Math.round(value)+"%" );
	}
	
	// --------------------------------------------------------------------------------------------------------------------
	//   c l o s e
	// --------------------------------------------------------------------------------------------------------------------
	@Override
	public final void close() {
		// Only unregisters the popup; the control values are left as they are.
		NiftyManager.getInstance().unregister(getPopupId());
	}
    
}
