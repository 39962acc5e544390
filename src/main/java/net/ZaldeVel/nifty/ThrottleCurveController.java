package net.ZaldeVel.nifty;

/**
 * Controller of the ThrottleCurveControl (Interface/helix-controls.xml): a five-point curve like
 * the pitch curve, over the throttle's range.
 */
public final class ThrottleCurveController extends PitchCurveController
{
}
