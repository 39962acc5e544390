/*
 * A curve that feeds the Y component of a CurveInput's local-frame velocity to valueAt, together
 * with the reference and the C axis value.
 */
package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve, driven by vertical speed.
*
*/
public final class VerticalSpeedCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public VerticalSpeedCurve( InputUnit inputUnit,
                           boolean hasMinMultiplier,float minMultiplier,
                           boolean hasMaxMultiplier,float maxMultiplier,
                           float minInput,
                           boolean hasMinInput,float maxInput,
                           float maxInput2,
                           int mode,
                           boolean pitchCurve)
  {
    // No setScale call follows, so the InputUnit's scale is left as passed.
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,mode,pitchCurve);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // The sign is kept, unlike the absolute sideways value in LateralSpeedCurve: a Y of -2 reaches
    // valueAt as -2.
    float speed=s.localVelocity.getY();
    return valueAt(s.reference,speed,s.axisC);
  }
} // class
