package net.ZaldeVel.hover;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.NiftyManager;

final class HoverWindowClosedListener implements EventTopicSubscriber {
   private HoverPopup hover;

   HoverWindowClosedListener(HoverPopup hover) {
      this.hover = hover;
   }

   public final void onEvent(String topic, Object data) {
      // Closing the window closes the popup like Cancel but calls no callback, and nothing is saved.
      if(NiftyManager.getInstance().isActive(this.hover.getPopupId())) {
         this.hover.close();
      }
   }
}
