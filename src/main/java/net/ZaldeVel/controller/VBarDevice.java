/*
 * Presents a networked VBar touch controller as a ControllerInput with ten named axes and fourteen
 * named buttons. connect starts a VBarListener, which receives the packets and calls back into
 * this class, and then waits for it to identify a device. poll copies the listener's latest raw
 * values into local arrays that the getters read by index.
 */
package net.ZaldeVel.controller;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.ErrorLog;

public final class VBarDevice
implements ControllerListener, ControllerInput {

	private float[] axes = new float[10];
	private float[] buttons = new float[15];
	VBarListener listener;
	ControllerListener callback;
	String deviceId;
	String deviceName;
	boolean connected;

	public VBarDevice(final GuiHost host) {
		connected = false;
	}

	/**
	 * Waits up to four times 250 ms, about one second, for an identify packet; a device can still
	 * be attached later through onSwitchRequested.
	 */
	public final void connect(final ControllerListener controlCenter){
        //check the listener a few times until a controller has answered
        callback = controlCenter;
        listener = new VBarListener(this);
        try {
			for (int i = 0; i < 4; i++){
		        Thread.sleep(250);
		        if (listener.found){
		        	deviceId = listener.deviceId;
		        	deviceName = listener.displayName;
		        	connected = true;
		        	break;
		        }
		    }
			if (!listener.found){
				ErrorLog.getInstance().log("No VBar Touch Controller found");
			}
		} catch (InterruptedException e) {
			ErrorLog.getInstance().log("Initial thread for vBar interrupted");
		}
	}
	/**
	 * Runs on the listener thread for each matching identify packet. When not yet connected, it
	 * copies the id and name, marks the device connected and asks the control center to switch;
	 * once connected, it only triggers an idle reset.
	 */
	@Override
	public final void onSwitchRequested() {
		if (connected) {
			callback.onIdleReset();
		} else {
			deviceId = listener.deviceId;
			deviceName = listener.displayName;
			connected = true;
			callback.onSwitchRequested();
		}
	}
	@Override
	public final void onIdleReset() {
		//we don't care about this
	}
	@Override
	public final boolean isConnected() {
		return connected;
	}
	private String axisNames[] = {"Aileron", "Elevator", "Rudder", "Pitch", "Pot1","Pot2","Trim1", "Trim2", "Trim3", "Trim4" };
	@Override
	public final String[] getAxisNames() {
		return axisNames;
	}

	private String buttonNames[] = {"MotorA", "MotorB", "BankA", "BankB", "MasterA","MasterB","Opt1A","Opt1B","Opt2A","Opt2B","Opt3A","Opt3B","Opt4A","Opt4B"};
	@Override
	public final String[] getButtonNames() {
		return buttonNames;
	}
	@Override
	public final String getId() {
		return deviceId;
	}
	@Override
	public final String getName() {
		return deviceName;
	}
	@Override
	public final float getAxisValue(final int pos) {
		return axes[pos];
	}
	@Override
	public final float getButtonValue(final int pos) {
		return buttons[pos];
	}
	@Override
	public final void poll() {
		int[] values = listener.axisValues;
		int buttonBits = listener.buttonBits;
		for (int i = 0; i < 10; i++){
			axes[i] = values[i];
		}
		for (int i = 0; i < 14; i++){
			// Bit i of the mask becomes button i as 0 or 1, so a mask of 5 sets buttons 0 and 2
			// and clears button 1.
			int buttonBit = (buttonBits >> i) & 0x01;
			buttons[i] = buttonBit;
		}
	}
}
