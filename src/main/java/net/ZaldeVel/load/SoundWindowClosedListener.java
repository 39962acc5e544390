/*
 * Closes the popup when its window reports being closed, but only while NiftyManager still reports
 * the popup active.
 */
package net.ZaldeVel.load;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class SoundWindowClosedListener implements EventTopicSubscriber
{
	private SoundOptionsPopup popup;

	SoundWindowClosedListener(SoundOptionsPopup popup_)
	{
		popup = popup_;
	}

	@Override
	public final void onEvent(String topic, Object data)
	{
		if (NiftyManager.getInstance().isActive(popup.getPopupId()))
		{
			popup.close();
		}
	}
}
