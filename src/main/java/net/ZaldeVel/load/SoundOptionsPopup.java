/*
 * Creates the sound settings popup. It builds the window into a Nifty popup element, wires
 * listeners to the sliders, the buttons and the window close, and fills every control from
 * Options. The layout builders reach back into this object for its host (to place the window) and
 * its localizer (for the labels), so both are assigned before the window is built. While the popup
 * is open, the slider listener calls the three label updaters, and the button listener reads the
 * controls back on OK. The control ids used here must match the ones the builders assign.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.Options;

import org.bushe.swing.event.EventTopicSubscriber;

public final class SoundOptionsPopup extends PopupBase
{
	private Screen screen;
	private Nifty nifty;
	GuiHost host;
	Localizer strings;
	private EventTopicSubscriber sliderListener;
	private EventTopicSubscriber buttonListener;
	private EventTopicSubscriber windowListener;

	public SoundOptionsPopup(GuiHost host_)
	{
		super(300 * UiScale.scale, 460 * UiScale.scale, 300 * UiScale.scale, 300 * UiScale.scale, 460 * UiScale.scale, 460 * UiScale.scale, "popupSound");
		host = host_;
		screen = host.getScreen();
		nifty = host.getNifty();
		// Must be set before addWindow, since every text builder reads its strings through this
		// popup.
		strings = LocaleManager.getInstance().getLocalizer();

		// addPopup has to run first, because addWindow builds the window into popupElement and
		// every lookup below searches that element.
		addPopup();
		addWindow();
		initListeners();

		// The listeners act only while NiftyManager reports this popup id active; close undoes
		// this registration.
		NiftyManager.getInstance().register(screen, getPopupId(), this);

		CheckBox checkBox = popupElement.findNiftyControl("checkBoxSoundAktiv", CheckBox.class);
		checkBox.setChecked(Options.getInstance().isSoundEnabled());

		checkBox = popupElement.findNiftyControl("checkBoxAmbientSoundAktiv", CheckBox.class);
		checkBox.setChecked(Options.getInstance().isAmbientSoundEnabled());

		checkBox = popupElement.findNiftyControl("checkBoxCommandSoundAktiv", CheckBox.class);
		checkBox.setChecked(Options.getInstance().isCommandSoundEnabled());

		TextField text = popupElement.findNiftyControl("soundDopplerFactor", TextField.class);
		// The doppler factor is shown in its string form; the OK handler parses it back and falls
		// back to 300 if it cannot.
		text.setText("" + Options.getInstance().getDopplerFactor());

		int value = Options.getInstance().getSoundVolume();
		Slider slider = popupElement.findNiftyControl("sliderSound", Slider.class);
		slider.setValue(value);
		// The readout is written directly from the stored value so it matches the slider; a stored
		// 80 shows as 80%.
		updateSoundLabel(value);

		value = Options.getInstance().getAmbientSoundVolume();
		slider = popupElement.findNiftyControl("sliderAmbientSound", Slider.class);
		slider.setValue(value);
		updateAmbientLabel(value);

		value = Options.getInstance().getCommandSoundVolume();
		slider = popupElement.findNiftyControl("sliderCommandSound", Slider.class);
		slider.setValue(value);
		updateCommandLabel(value);
		
		setDefaultButton("soundButtonOk");
	}

	// The window is built only once and kept for later openings
	private void addWindow()
	{
		if (window == null)
		{
			window = new SoundWindowBuilder(this, "windowSound", strings.getString("soundConfiguration")).build(nifty, screen, popupElement);
		}
	}
	
	/**
	 * Created by addPopup and shared with the listeners, which look controls up in it; it stays
	 * null until then.
	 */
	Element popupElement = null;

	private void addPopup()
	{
		if (popupElement == null)
		{
			// Registers a definition under the popup id plus Builder, then instantiates it under
			// the bare popup id.
			PopupBuilder pb = new PopupBuilder(getPopupId() + "Builder");
			pb.childLayoutAbsolute();
			pb.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getPopupId() + "Builder", getPopupId());
		}
	}

	/**
	 * Writes a slider value into its readout, truncating toward zero, so 42.9 shows as 42%.
	 */
	void updateSoundLabel(float value)
	{
		Element elem = popupElement.findElementById("sliderSoundValue");
		TextRenderer textRenderer = elem.getRenderer(TextRenderer.class);
		textRenderer.setText(((int) value) + "%");
	}

	/**
	 * Works like updateSoundLabel but targets the ambient readout.
	 */
	final void updateAmbientLabel(float value)
	{
		Element elem = popupElement.findElementById("sliderAmbientSoundValue");
		TextRenderer textRenderer = elem.getRenderer(TextRenderer.class);
		textRenderer.setText(((int) value) + "%");
	}

	/**
	 * Works like updateSoundLabel but targets the command readout.
	 */
	void updateCommandLabel(float value)
	{
		Element elem = popupElement.findElementById("sliderCommandSoundValue");
		TextRenderer textRenderer = elem.getRenderer(TextRenderer.class);
		textRenderer.setText(((int) value) + "%");
	}

	private void initListeners()
	{
		// One slider listener serves all three sliders and one button listener serves both
		// buttons; each listener tells its sources apart by element id.
		sliderListener = new SoundSliderListener(this);
		buttonListener = new SoundButtonListener(this);
		windowListener = new SoundWindowClosedListener(this);
		nifty.subscribe(screen, "sliderSound", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "sliderAmbientSound", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "sliderCommandSound", SliderChangedEvent.class, sliderListener);
		nifty.subscribe(screen, "soundButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "soundButtonOk", ButtonClickedEvent.class, buttonListener);
		// Closing the window with its own control also ends in close, through the window listener.
		nifty.subscribe(screen, "windowSound", WindowClosedEvent.class, windowListener);
	}

	/**
	 * Only unregisters the popup from NiftyManager; the window object is kept, because it is built
	 * once and hides on close.
	 */
	@Override
	public final void close()
	{
		NiftyManager.getInstance().unregister(getPopupId());
	}
}
