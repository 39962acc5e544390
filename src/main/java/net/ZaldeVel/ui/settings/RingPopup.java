/*
 * Creates a Nifty popup that holds the ring settings window, fills its color and shape drop-downs,
 * copies every stored ring setting into its control and value label, and then subscribes listener
 * objects to each control by element id. Data goes both ways. The constructor moves values from
 * RingSettings into the controls, and accept moves every control's value back into RingSettings
 * before it refreshes the ring display and closes. popupElement is the shared root in which each
 * control and label is found, so every id used here must equal an id given by the builder classes.
 * The order of steps matters: the localizer is set before the window is built, the window is built
 * before any lookup, and items are added before any index is selected.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.ring.RingDisplay;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Popup for configuring the ring display.
 * 
 */
public final class RingPopup extends PopupBase
{

	/**
	 * Taken from the host; the popup is created through nifty, and every subscription below is
	 * made on this screen.
	 */
	private Screen											screen;
	private Nifty											nifty;
	GuiHost											host;
	/**
	 * This is package-private because the window's builder classes read it through their owner
	 * chain while the window is being built.
	 */
	Localizer										localizer;
	/**
	 * Each listener object is kept in a field, and one object of each kind serves every control of
	 * that kind.
	 */
	private EventTopicSubscriber<ButtonClickedEvent>		buttonListener;
	private EventTopicSubscriber<WindowClosedEvent>			windowListener;
	private EventTopicSubscriber<SliderChangedEvent>		sliderListener;
	private EventTopicSubscriber<CheckBoxStateChangedEvent>	checkBoxListener;
	private EventTopicSubscriber<DropDownSelectionChangedEvent>	dropDownListener;
	/**
	 * This is the popup's root element, and every control and value label is looked up inside it
	 * by id, so it must be set before any lookup.
	 */
	Element											popupElement = null;

	/**
	 * Create the ring configuration popup.
	 * 
	 * @param host
	 *          the host providing screen and nifty
	 */
	public RingPopup(final GuiHost host)
	{
		// All six sizes are multiplied by UiScale.scale, so the popup grows with the UI scale.
		super( 550 * UiScale.scale, 655 * UiScale.scale,
				550 * UiScale.scale, 550 * UiScale.scale,
				655 * UiScale.scale, 655 * UiScale.scale, "popupRing" );
		// host, screen and nifty are stored first, because creating the popup and window and
		// subscribing below all use screen and nifty.
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		// The localizer is read through the field 'localizer' by the builder classes that the window
		// creates, so it must be set before the window is built.
		localizer = LocaleManager.getInstance().getLocalizer();

		//
		// Create the popup and its window.

		if ( this.popupElement == null )
		{
			// A popup definition is registered under the popup id plus "Builder" and then
			// instantiated with the plain popup id, so the name in createPopupWithId must equal
			// the builder's name.
			final PopupBuilder builder = new PopupBuilder( getPopupId() + "Builder" );
			builder.childLayoutAbsolute();
			builder.registerPopup( this.nifty );
			this.popupElement = this.nifty.createPopupWithId( getPopupId() + "Builder", getPopupId() );
		}
		if ( this.window == null )
		{
			// The window builder receives this popup, and the nested builders walk back to it for
			// the localizer; the window is built inside popupElement, which makes its controls
			// findable from there.
			this.window = new RingDialogWindow( this, "windowRing", localizer.getString( "ringConfiguration" ) )
					.build( this.nifty, this.screen, this.popupElement );
		}

		// Registers this popup with NiftyManager under its popup id on this screen; close() later
		// removes that same id.
		NiftyManager.getInstance().register( screen, getPopupId(), this );

		//
		// Fill drop downs.
		
		populateDropDowns();
		

		//
		// Restore the saved ring settings.
		
		
		final CheckBox checkBoxStaticActive = this.popupElement.findNiftyControl("checkBoxStaticActive", CheckBox.class);
		// The restore steps work only now that the window is built, since each control is found
		// inside popupElement by its id.
		checkBoxStaticActive.setChecked(RingSettings.getInstance().isStaticRingActive());

		final Slider sliderStaticSize = this.popupElement.findNiftyControl("sliderStaticSize", Slider.class);
		// After setting each slider's value, the constructor writes its label directly, because
		// the label is a separate text element and no listener is subscribed yet.
		sliderStaticSize.setValue(RingSettings.getInstance().getStaticRingSize());
		setStaticSizeLabel(RingSettings.getInstance().getStaticRingSize());

		final Slider sliderStaticTransparency = this.popupElement.findNiftyControl("sliderStaticTransparency", Slider.class);
		sliderStaticTransparency.setValue(RingSettings.getInstance().getStaticRingTransparency());
		setStaticTransparencyLabel(RingSettings.getInstance().getStaticRingTransparency());

		final DropDown dropDownStaticColor = this.popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
		// The saved color is a position in the list added by populateDropDowns just above; for
		// example, 3 selects "Light Blue".
		dropDownStaticColor.selectItemByIndex(RingSettings.getInstance().getStaticRingColor());

		final DropDown dropDownStaticKind = this.popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
		// Kind positions follow the kinds array, so 0 selects "full" and 3 selects "slotted
		// (1+2)".
		dropDownStaticKind.selectItemByIndex(RingSettings.getInstance().getStaticRingKind());
		
		final Slider sliderAzimuth = this.popupElement.findNiftyControl("sliderAzimuth", Slider.class);
		// The azimuth slider spans -180 to 180, and its label keeps the sign, so -45 shows as
		// "-45°".
		sliderAzimuth.setValue(RingSettings.getInstance().getRingAzimuth());
		setAzimuthLabel(RingSettings.getInstance().getRingAzimuth());

		final Slider sliderPolar = this.popupElement.findNiftyControl("sliderPolar", Slider.class);
		// The polar slider spans 0 to 90 degrees.
		sliderPolar.setValue(RingSettings.getInstance().getRingPolar());
		setPolarLabel(RingSettings.getInstance().getRingPolar());
		
		final CheckBox checkBoxDynamicActive = this.popupElement.findNiftyControl("checkBoxDynamicActive", CheckBox.class);
		checkBoxDynamicActive.setChecked(RingSettings.getInstance().isDynamicRingActive());

		final Slider sliderDynamicSize = this.popupElement.findNiftyControl("sliderDynamicSize", Slider.class);
		sliderDynamicSize.setValue(RingSettings.getInstance().getDynamicRingSize());
		setDynamicSizeLabel(RingSettings.getInstance().getDynamicRingSize());

		final Slider sliderDynamicTransparency = this.popupElement.findNiftyControl("sliderDynamicTransparency", Slider.class);
		sliderDynamicTransparency.setValue(RingSettings.getInstance().getDynamicRingTransparency());
		setDynamicTransparencyLabel(RingSettings.getInstance().getDynamicRingTransparency());

		final Slider sliderDynamicThreshold = this.popupElement.findNiftyControl("sliderDynamicThreshold", Slider.class);
		sliderDynamicThreshold.setValue(RingSettings.getInstance().getDynamicRingThreshold());
		setDynamicThresholdLabel(RingSettings.getInstance().getDynamicRingThreshold());

		final DropDown dropDownDynamicColor = this.popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
		dropDownDynamicColor.selectItemByIndex(RingSettings.getInstance().getDynamicRingColor());

		final DropDown dropDownDynamicKind = this.popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
		dropDownDynamicKind.selectItemByIndex(RingSettings.getInstance().getDynamicRingKind());
		
		final Slider sliderDynamicTimeContantFadeIn = this.popupElement.findNiftyControl("sliderDynamicTimeConstantFadeIn", Slider.class);
		// Fade-in, fade-out and filter times are stored as whole tenths of a second, and their
		// label setters format them, so 15 shows as "1.5s".
		sliderDynamicTimeContantFadeIn.setValue(RingSettings.getInstance().getDynamicRingFadeIn());
		setFadeInLabel(RingSettings.getInstance().getDynamicRingFadeIn());

		final Slider sliderDynamicTimeContantFadeOut = this.popupElement.findNiftyControl("sliderDynamicTimeConstantFadeOut", Slider.class);
		sliderDynamicTimeContantFadeOut.setValue(RingSettings.getInstance().getDynamicRingFadeOut());
		setFadeOutLabel(RingSettings.getInstance().getDynamicRingFadeOut());

		final Slider sliderDynamicTimeContantFilter = this.popupElement.findNiftyControl("sliderDynamicTimeConstantFilter", Slider.class);
		sliderDynamicTimeContantFilter.setValue(RingSettings.getInstance().getDynamicRingFilter());
		setFilterLabel(RingSettings.getInstance().getDynamicRingFilter());

		final CheckBox checkBoxActive = this.popupElement.findNiftyControl("ringCheckBoxActive", CheckBox.class);
		// The overall ring check box is restored last of all the controls.
		checkBoxActive.setChecked(RingSettings.getInstance().isRingActive());

		//
		// Subscribe to events.

		sliderListener = new SliderEventListener(this);
		// Listeners are created and subscribed only after every control has been restored, and
		// each one receives this popup as its owner.
		checkBoxListener = new CheckBoxEventListener(this);
		dropDownListener = new ColorKindDropDownListener(this);
		buttonListener = new RingButtonListener(this);
		windowListener = new RingCancelListener(this);

        // A listener is called only for the element whose id matches this string on this screen,
        // so each id must equal the one its builder used, such as "sliderAzimuth" from
        // AzimuthSliderPanel.
        this.nifty.subscribe(this.screen, "sliderAzimuth", SliderChangedEvent.class, sliderListener);
        this.nifty.subscribe(this.screen, "sliderPolar", SliderChangedEvent.class, sliderListener);
        
        // All ten sliders share the single slider listener.
        this.nifty.subscribe(this.screen, "sliderStaticSize", SliderChangedEvent.class, sliderListener);
        this.nifty.subscribe(this.screen, "sliderStaticTransparency", SliderChangedEvent.class, sliderListener);
        
        this.nifty.subscribe(this.screen, "sliderDynamicSize", SliderChangedEvent.class, sliderListener);
        this.nifty.subscribe(this.screen, "sliderDynamicTransparency", SliderChangedEvent.class, sliderListener);
        this.nifty.subscribe(this.screen, "sliderDynamicThreshold", SliderChangedEvent.class, sliderListener);
        
        this.nifty.subscribe(this.screen, "sliderDynamicTimeConstantFadeIn", SliderChangedEvent.class, sliderListener);
        this.nifty.subscribe(this.screen, "sliderDynamicTimeConstantFadeOut", SliderChangedEvent.class, sliderListener);
        this.nifty.subscribe(this.screen, "sliderDynamicTimeConstantFilter", SliderChangedEvent.class, sliderListener);

        // One drop-down listener serves both color drop-downs and both kind drop-downs.
        this.nifty.subscribe(this.screen, "dropDownStaticColor", DropDownSelectionChangedEvent.class, dropDownListener);
        this.nifty.subscribe(this.screen, "dropDownStaticKind", DropDownSelectionChangedEvent.class, dropDownListener);

        this.nifty.subscribe(this.screen, "dropDownDynamicColor", DropDownSelectionChangedEvent.class, dropDownListener);
        this.nifty.subscribe(this.screen, "dropDownDynamicKind", DropDownSelectionChangedEvent.class, dropDownListener);

        // The overall, static and dynamic active check boxes share one listener.
        this.nifty.subscribe(this.screen, "ringCheckBoxActive", CheckBoxStateChangedEvent.class, checkBoxListener);
        this.nifty.subscribe(this.screen, "checkBoxStaticActive", CheckBoxStateChangedEvent.class, checkBoxListener);
        this.nifty.subscribe(this.screen, "checkBoxDynamicActive", CheckBoxStateChangedEvent.class, checkBoxListener);
        
        // The OK and Cancel buttons share one listener.
        this.nifty.subscribe(this.screen, "ringButtonCancel", ButtonClickedEvent.class, buttonListener);
        this.nifty.subscribe(this.screen, "ringButtonOk", ButtonClickedEvent.class, buttonListener);

        // "windowRing" is the id the window was built with above; closing the window itself
        // reaches a listener separate from the buttons.
        this.nifty.subscribe(this.screen, "windowRing", WindowClosedEvent.class, windowListener);

        // This is set last, once the OK button exists inside the built window.
        setDefaultButton("ringButtonOk");
 
	}

	/**
	 * Items are added in a fixed order, and accept stores the selected index rather than the text,
	 * which the constructor later restores. Reordering or inserting items therefore changes the
	 * meaning of saved settings. This must run before any selectItemByIndex call.
	 */
	private void populateDropDowns()
	{
		// colors

		final DropDown dropDownStaticColor = this.popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
		// The loops below use the literal 6, which equals this array's length, so adding a color
		// means changing both.
		final String colors[] = {"Red", "Green", "Blue", "Light Blue", "Dark Gray" , "Light Grey" };
		for ( int i = 0 ; i < 6 ; i++ )
			dropDownStaticColor.addItem(colors[i]);
		
		final DropDown dropDownDynamicColor = this.popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
		// The same list feeds the dynamic drop-down, so a given index means the same color for
		// both static and dynamic settings.
		for ( int i = 0 ; i < 6 ; i++ )
			dropDownDynamicColor.addItem(colors[i]);
		
		
		// shape
		final DropDown dropDownDynamicKind = this.popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
		// The loops use the literal 4, which equals this array's length, so adding a kind means
		// changing both.
		String kinds[] = { "full" , "slotted (1)" , "slotted (2)", "slotted (1+2)" };
		for ( int i = 0 ; i < 4 ; i++ )
			dropDownDynamicKind.addItem(kinds[i]);
		
		final DropDown dropDownStaticKind = this.popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
		for ( int i = 0 ; i < 4 ; i++ )
			dropDownStaticKind.addItem(kinds[i]);
	}

	/**
	 * Each label setter looks up its text element by id on every call and replaces its text, so
	 * the id must match the one given by the value-text builder.
	 */
	void setPolarLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderPolarValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		// The value is shown in degrees, so 30 becomes "30°".
		textRenderer.setText(value + "°");
	}

	final void setAzimuthLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderAzimuthValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		// Negative values keep their sign, so -120 becomes "-120°".
		textRenderer.setText(value + "°");
	}

	void setStaticSizeLabel( final int i )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderStaticSizeValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		// The value is shown as a percent without scaling, so 80 becomes "80%".
		textRenderer.setText(i + "%");
	}

	final void setDynamicSizeLabel( final int i )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderDynamicSizeValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		textRenderer.setText(i + "%");
	}

	final void setStaticTransparencyLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderStaticTransparencyValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		textRenderer.setText(value + "%");
	}

	final void setDynamicTransparencyLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderDynamicTransparencyValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		textRenderer.setText(value + "%");
	}

	final void setDynamicThresholdLabel( final int value )
	{
		// The threshold is also shown as a plain percent, so 40 becomes "40%".
		final Element sliderLabel = this.popupElement.findElementById("sliderDynamicThresholdValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		textRenderer.setText(value + "%");
	}

	final void setFadeInLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderDynamicTimeConstantFadeInValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		// The value is split into whole seconds and one tenths digit, so 25 gives 25 / 10 = 2 and
		// 25 % 10 = 5, shown as "2.5s"; likewise 7 shows as "0.7s" and 30 shows as "3.0s".
		textRenderer.setText((value / 10) + "." + (value % 10) + "s");
	}

	final void setFadeOutLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderDynamicTimeConstantFadeOutValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		// This uses the same tenths-of-a-second format as the fade-in label, so 12 shows as
		// "1.2s".
		textRenderer.setText((value / 10) + "." + (value % 10) + "s");
	}

	final void setFilterLabel( final int value )
	{
		final Element sliderLabel = this.popupElement.findElementById("sliderDynamicTimeConstantFilterValue");
		final TextRenderer textRenderer = sliderLabel.getRenderer(TextRenderer.class);
		// This uses the same tenths-of-a-second format, so 5 shows as "0.5s".
		textRenderer.setText((value / 10) + "." + (value % 10) + "s");
	}

	@Override
	public final void close()
	{
		// This only unregisters the id used in the constructor; it neither stores nor refreshes
		// anything, so callers do that first.
		NiftyManager.getInstance().unregister( getPopupId() );
	}

	/**
	 * Discard the changes and close the popup.
	 */
	final void cancel()
	{
		// Writes no control value into RingSettings and only refreshes the display before closing.
		RingDisplay.getInstance().refresh();
		close();
	}

	/**
	 * Store the values of all controls in the settings and close the popup.
	 */
	final void accept()
	{
		// Every control is read back by the same id used for restoring and written into its
		// RingSettings field.
		final CheckBox checkBoxStaticActive = this.popupElement.findNiftyControl("checkBoxStaticActive", CheckBox.class);
		RingSettings.getInstance().setStaticRingActive(checkBoxStaticActive.isChecked());

		final Slider sliderStaticSize = this.popupElement.findNiftyControl("sliderStaticSize", Slider.class);
		// The (int) cast truncates the slider value toward zero, so 42.9 would be stored as 42.
		RingSettings.getInstance().setStaticRingSize((int) sliderStaticSize.getValue());

		final Slider sliderStaticTransparency = this.popupElement.findNiftyControl("sliderStaticTransparency", Slider.class);
		RingSettings.getInstance().setStaticRingTransparency((int) sliderStaticTransparency.getValue());

		final DropDown dropDownStaticColor = this.popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
		// The position in the color list is stored, not the color's text.
		RingSettings.getInstance().setStaticRingColor(dropDownStaticColor.getSelectedIndex());

		final DropDown dropDownStaticKind = this.popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
		RingSettings.getInstance().setStaticRingKind(dropDownStaticKind.getSelectedIndex());

		final Slider sliderAzimuth = this.popupElement.findNiftyControl("sliderAzimuth", Slider.class);
		// The azimuth slider only yields values between -180 and 180.
		RingSettings.getInstance().setRingAzimuth((int) sliderAzimuth.getValue());

		final Slider sliderPolar = this.popupElement.findNiftyControl("sliderPolar", Slider.class);
		RingSettings.getInstance().setRingPolar((int) sliderPolar.getValue());

		final CheckBox checkBoxDynamicActive = this.popupElement.findNiftyControl("checkBoxDynamicActive", CheckBox.class);
		RingSettings.getInstance().setDynamicRingActive(checkBoxDynamicActive.isChecked());

		final Slider sliderDynamicSize = this.popupElement.findNiftyControl("sliderDynamicSize", Slider.class);
		RingSettings.getInstance().setDynamicRingSize((int) sliderDynamicSize.getValue());

		final Slider sliderDynamicTransparency = this.popupElement.findNiftyControl("sliderDynamicTransparency", Slider.class);
		RingSettings.getInstance().setDynamicRingTransparency((int) sliderDynamicTransparency.getValue());

		final Slider sliderDynamicThreshold = this.popupElement.findNiftyControl("sliderDynamicThreshold", Slider.class);
		RingSettings.getInstance().setDynamicRingThreshold((int) sliderDynamicThreshold.getValue());

		final DropDown dropDownDynamicColor = this.popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
		RingSettings.getInstance().setDynamicRingColor(dropDownDynamicColor.getSelectedIndex());

		final DropDown dropDownDynamicKind = this.popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
		RingSettings.getInstance().setDynamicRingKind(dropDownDynamicKind.getSelectedIndex());

		final Slider sliderDynamicTimeContantFadeIn = this.popupElement.findNiftyControl("sliderDynamicTimeConstantFadeIn", Slider.class);
		// The tenths-of-a-second value is stored unchanged, so the label format applies again when
		// the popup is reopened.
		RingSettings.getInstance().setDynamicRingFadeIn((int) sliderDynamicTimeContantFadeIn.getValue());

		final Slider sliderDynamicTimeContantFadeOut = this.popupElement.findNiftyControl("sliderDynamicTimeConstantFadeOut", Slider.class);
		RingSettings.getInstance().setDynamicRingFadeOut((int) sliderDynamicTimeContantFadeOut.getValue());

		final Slider sliderDynamicTimeContantFilter = this.popupElement.findNiftyControl("sliderDynamicTimeConstantFilter", Slider.class);
		RingSettings.getInstance().setDynamicRingFilter((int) sliderDynamicTimeContantFilter.getValue());

		final CheckBox checkBoxActive = this.popupElement.findNiftyControl("ringCheckBoxActive", CheckBox.class);
		// The overall active flag is written after every other value.
		RingSettings.getInstance().setRingActive(checkBoxActive.isChecked());

		// The refresh runs only after every setting has been written, so it reads the complete new
		// set before the popup closes.
		RingDisplay.getInstance().refresh();
		close();
	}
}
