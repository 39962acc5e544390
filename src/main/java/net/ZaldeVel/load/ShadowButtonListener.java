/*
 * Handles clicks on the shadow dialog's OK and Cancel buttons, both of which the dialog subscribes
 * to this one listener. Cancel closes the dialog. OK reads the edge-filter index, the two numeric
 * fields and every cast and receive checkbox from the dialog's popup by control id, passes them
 * all to the shared ShadowSettings in a single call, closes the dialog and shows a localized
 * warning. The listener reads and sets the dialog's handling flag. It depends on the ids built by
 * the row panels matching the strings looked up here.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;

import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.ShadowSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handles the OK and Cancel buttons of the shadow dialog.
 */
final class ShadowButtonListener implements EventTopicSubscriber {

	/** The dialog. */
	private ShadowDialog dialog;

	/**
	 * Instantiates a new shadow button listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	ShadowButtonListener(final ShadowDialog dialog) {

		// The same ShadowDialog whose constructor creates this listener, giving access to its
		// popup element, localizer, handling flag and popup id.
		this.dialog = dialog;

	}

	/* (non-Javadoc)
	 * @see org.bushe.swing.event.EventTopicSubscriber#onEvent(java.lang.String, java.lang.Object)
	 */
	public final void onEvent(final String topic, final Object data) {

		// The cast holds because the dialog subscribes this listener only with
		// ButtonClickedEvent.class.
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks are ignored unless NiftyManager reports this dialog's popup id as active, and
		// close() unregisters that id.
		if (NiftyManager.getInstance().isActive(dialog.getPopupId())) {
			if (event.getButton().getId().equals("shadowButtonCancel")) {
				dialog.close();
			}
			// A button has one id, so at most one of these two separate checks matches per event.
			if (event.getButton().getId().equals("shadowButtonOk")) {

				// The flag is set once both numbers are read and never cleared here, so repeated OK
				// clicks apply the settings only once on this dialog instance.
				if (!dialog.handling) {

					DropDown dropDown = dialog.popup
							.findNiftyControl("dropDownEdgeFiltering",
									DropDown.class);
					// The index is the position in the list filled by
					// ShadowDialog.populateFilterDropDown, so the stored edge-filtering value
					// depends on that item order.
					int edgeFiltering = dropDown.getSelectedIndex();

					TextField shadowLambdaField = dialog.popup
							.findNiftyControl("shadowLambda",
									TextField.class);
					// Empty or non-numeric text gives its field the focus and leaves the dialog
					// open, so OK works again once the text is corrected.
					float shadowLambda;
					// Float.parseFloat accepts text such as "0.7", " 2 " or "1e3" (1000.0), while
					// an empty field throws NumberFormatException and takes the catch branch.
					try {
						shadowLambda = Float
								.parseFloat(shadowLambdaField.getRealText());
					} catch (NumberFormatException e) {
						shadowLambdaField.setFocus();
						return;
					}

					TextField shadowIntensityField = dialog.popup
							.findNiftyControl("shadowIntensity",
									TextField.class);
					// Lambda is parsed first, so when both fields are invalid only the lambda
					// field gets focus, and a second OK after correcting it moves focus here.
					float shadowIntensity;
					try {
						shadowIntensity = Float
								.parseFloat(shadowIntensityField.getRealText());
					} catch (NumberFormatException e) {
						shadowIntensityField.setFocus();
						return;
					}
					dialog.handling = true;

					// Each checkbox is found by the id its row panel gave it, for example
					// checkBoxReceiveShadowBalloon from BalloonReceiveCellPanel, so renaming an id
					// on one side alone breaks the lookup.
					CheckBox receiveShadowHeli = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowHeli",
									CheckBox.class);
					boolean receiveShadowHeliChecked = receiveShadowHeli
							.isChecked();

					CheckBox castShadowHeli = dialog.popup
							.findNiftyControl("checkBoxCastShadowHeli",
									CheckBox.class);
					boolean castShadowHeliChecked = castShadowHeli.isChecked();

					CheckBox receiveShadowBox = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowBox",
									CheckBox.class);
					boolean receiveShadowBoxChecked = receiveShadowBox
							.isChecked();

					CheckBox castShadowBox = dialog.popup
							.findNiftyControl("checkBoxCastShadowBox",
									CheckBox.class);
					boolean castShadowBoxChecked = castShadowBox.isChecked();

					CheckBox receiveShadowBall = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowBall",
									CheckBox.class);
					boolean receiveShadowBallChecked = receiveShadowBall
							.isChecked();

					CheckBox castShadowBall = dialog.popup
							.findNiftyControl("checkBoxCastShadowBall",
									CheckBox.class);
					boolean castShadowBallChecked = castShadowBall.isChecked();

					CheckBox receiveShadowBalloon = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowBalloon",
									CheckBox.class);
					boolean receiveShadowBalloonChecked = receiveShadowBalloon
							.isChecked();

					CheckBox castShadowBalloon = dialog.popup
							.findNiftyControl("checkBoxCastShadowBalloon",
									CheckBox.class);
					boolean castShadowBalloonChecked = castShadowBalloon
							.isChecked();

					CheckBox receiveShadowCage = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowCage",
									CheckBox.class);
					boolean receiveShadowCageChecked = receiveShadowCage
							.isChecked();

					CheckBox castShadowCage = dialog.popup
							.findNiftyControl("checkBoxCastShadowCage",
									CheckBox.class);
					boolean castShadowCageChecked = castShadowCage
							.isChecked();

					CheckBox receiveShadowPylon = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowPylon",
									CheckBox.class);
					boolean receiveShadowPylonChecked = receiveShadowPylon
							.isChecked();

					CheckBox castShadowPylon = dialog.popup
							.findNiftyControl("checkBoxCastShadowPylon",
									CheckBox.class);
					boolean castShadowPylonChecked = castShadowPylon
							.isChecked();

					CheckBox receiveShadowBasket = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowBasket",
									CheckBox.class);
					boolean receiveShadowBasketChecked = receiveShadowBasket
							.isChecked();

					CheckBox castShadowBasket = dialog.popup
							.findNiftyControl("checkBoxCastShadowBasket",
									CheckBox.class);
					boolean castShadowBasketChecked = castShadowBasket
							.isChecked();

					CheckBox receiveShadowRotor = dialog.popup
							.findNiftyControl("checkBoxReceiveShadowRotor",
									CheckBox.class);
					boolean receiveShadowRotorChecked = receiveShadowRotor
							.isChecked();

					CheckBox castShadowRotor = dialog.popup
							.findNiftyControl("checkBoxCastShadowRotor",
									CheckBox.class);
					boolean castShadowRotorChecked = castShadowRotor
							.isChecked();

					// Symbol and line are read only for casting, and no receive checkbox is looked
					// up for them.
					CheckBox castShadowSymbol = dialog.popup
							.findNiftyControl("checkBoxCastShadowSymbol",
									CheckBox.class);
					boolean castShadowSymbolChecked = castShadowSymbol
							.isChecked();

					CheckBox castShadowLine = dialog.popup
							.findNiftyControl("checkBoxCastShadowLine",
									CheckBox.class);
					boolean castShadowLineChecked = castShadowLine.isChecked();

					// apply takes its flags by position, so a swapped pair still compiles. Here
					// the line flag comes before the rotor pair, and this order has to match
					// apply's parameter list.
					ShadowSettings.getInstance().apply(
							castShadowHeliChecked, receiveShadowHeliChecked,
							castShadowBoxChecked, receiveShadowBoxChecked,
							castShadowBallChecked, receiveShadowBallChecked,
							castShadowBalloonChecked,
							receiveShadowBalloonChecked,
							castShadowCageChecked, receiveShadowCageChecked,
							castShadowPylonChecked, receiveShadowPylonChecked,
							castShadowBasketChecked,
							receiveShadowBasketChecked,
							castShadowLineChecked, castShadowRotorChecked,
							receiveShadowRotorChecked,
							castShadowSymbolChecked, shadowLambda,
							shadowIntensity, edgeFiltering);

					// The settings are applied before the dialog closes, and the warning text
					// comes from the localizer key warningShadow.
					dialog.close();
					Dialogs.getInstance().showWarning(
							dialog.localizer.getString("warningShadow"));

				}
			}
		}
	}
}
