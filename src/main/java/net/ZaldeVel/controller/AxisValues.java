/*
 * Holds the current pitch, aileron, rudder, elevator and trim values as plain floats, all starting
 * at zero. Each setter stores its argument unchanged and each getter returns the last stored
 * value.
 */
package net.ZaldeVel.controller;

import net.ZaldeVel.model.AxisSource;

public final class AxisValues
implements AxisSource {

	private float pitch = 0f;
	private float aileron = 0f;
	private float rudder = 0f;
	private float elevator = 0f;
	private float trim = 0f;

	/**
	 * Reset leaves every stored value untouched, so values persist until a setter overwrites them.
	 */
	@Override
	public final void reset() {
		//NopReset
	}

	@Override
	public final float getAileron() {
		return aileron;
	}

	public final float getTrim() {
		return trim;
	}

	@Override
	public final float getElevator() {
		return elevator;
	}

	@Override
	public final float getRudder() {
		return rudder;
	}

	@Override
	public final float getPitch() {
		return pitch;
	}

	@Override
	public final void setAileron(final float constrained) {
		aileron = constrained;
	}

	@Override
	public final void setPitch(final float constrained) {
		pitch = constrained;
		
	}

	@Override
	public final void setRudder(final float constrained) {
		rudder = constrained;
		
	}

	@Override
	public final void setElevator(final float constrained) {
		elevator = constrained;
		
	}

	public final void setTrim(final float constrained) {
		trim = constrained ;
		
	}

}
