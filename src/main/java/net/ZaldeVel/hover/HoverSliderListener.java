package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.render.TextRenderer;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Shows the algorithm slider's value in the text beside it; RingSettings is written only on OK.
 */
final class HoverSliderListener implements EventTopicSubscriber {
   private HoverPopup hover;

   HoverSliderListener(HoverPopup hover) {
      this.hover = hover;
   }

   public final void onEvent(String topic, Object data) {
      SliderChangedEvent event = (SliderChangedEvent)data;
      // Other sliders' events may arrive here; only sliderAlgorithm updates the text.
      if(event.getSlider().getId().equals("sliderAlgorithm")) {
         // Rounded as HoverButtonListener rounds it when OK stores the value.
         this.hover.popupElement.findElementById("textAlgorithm").getRenderer(TextRenderer.class).setText(String.valueOf(Math.round(event.getValue())));
      }
   }
}
