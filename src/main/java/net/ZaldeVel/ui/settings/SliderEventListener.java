/*
 * Receives slider change events from the event bus, matches the slider id and truncates the value
 * to an int. It then passes that int to a label setter on the owning RingPopup. For the azimuth,
 * polar, static size, static transparency, dynamic size and dynamic transparency sliders, it also
 * pushes the value to the HelixController singleton. For the threshold, fade-in, fade-out and
 * filter sliders, only the owner's label is updated. Each id is checked in its own if statement,
 * so an unmatched id does nothing.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import net.ZaldeVel.helix.ring.HelixController;

import org.bushe.swing.event.EventTopicSubscriber;

final class SliderEventListener implements EventTopicSubscriber {
    
    /**
     * Popup whose label setters receive every matched value; it is assigned once, in the
     * constructor.
     */
    private RingPopup owner;

    SliderEventListener(final RingPopup owner) {
      this.owner = owner;
    }
    
    @Override
    public final void onEvent(final String string, final Object object) {
      // Any object on this topic that is not a SliderChangedEvent throws ClassCastException here.
      SliderChangedEvent event = (SliderChangedEvent) object;
      int value;

      if (event.getSlider().getId().equals("sliderAzimuth")) {
        // The cast drops the fraction, so a value of 37.9 becomes 37 for both the label and the
        // controller.
        value = (int) event.getValue();
        owner.setAzimuthLabel(value);
        HelixController.getInstance().setAzimuth(value);
      }

      if (event.getSlider().getId().equals("sliderPolar")) {
        value = (int) event.getValue();
        owner.setPolarLabel(value);
        HelixController.getInstance().setPolar(value);
      }

      if (event.getSlider().getId().equals("sliderStaticSize")) {
        value = (int) event.getValue();
        owner.setStaticSizeLabel(value);
        HelixController.getInstance().setStaticSize(value);
      }

      if (event.getSlider().getId().equals("sliderStaticTransparency")) {
        value = (int) event.getValue();
        owner.setStaticTransparencyLabel(value);
        HelixController.getInstance().setStaticTransparency(value);
      }

      if (event.getSlider().getId().equals("sliderDynamicSize")) {
        value = (int) event.getValue();
        owner.setDynamicSizeLabel(value);
        HelixController.getInstance().setDynamicSize(value);
      }

      if (event.getSlider().getId().equals("sliderDynamicTransparency")) {
        value = (int) event.getValue();
        owner.setDynamicTransparencyLabel(value);
        HelixController.getInstance().setDynamicTransparency(value);
      }
      
      if (event.getSlider().getId().equals("sliderDynamicThreshold")) {
        value = (int) event.getValue();
        owner.setDynamicThresholdLabel(value);
      }
      
      if (event.getSlider().getId().equals("sliderDynamicTimeConstantFadeIn")) {
        value = (int) event.getValue();
        owner.setFadeInLabel(value);
      }
      
      if (event.getSlider().getId().equals("sliderDynamicTimeConstantFadeOut")) {
        value = (int) event.getValue();
        owner.setFadeOutLabel(value);
      }
      
      if (event.getSlider().getId().equals("sliderDynamicTimeConstantFilter")) {
        value = (int) event.getValue();
        owner.setFilterLabel(value);
      }
    }
  }
