/*
 * A curve whose input is the length of a CurveInput's velocity, passed to valueAt together with
 * the reference and the C axis value.
 */
package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve driven by distance rate.
*
*/
public final class DistanceRateCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public DistanceRateCurve(InputUnit inputUnit,
                           boolean hasMinMultiplier,float minMultiplier,
                           boolean hasMaxMultiplier,float maxMultiplier,
                           float minInput,
                           boolean hasMinInput,float maxInput,
                           float maxInput2,
                           int mode,
                           boolean pitchCurve)
  {
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,mode,pitchCurve);
    // Runs after super, so it sets the scale 0.2777778 on the passed InputUnit object, and
    // anything else holding that object sees it too.
    inputUnit.setScale(0.2777778f);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // The length drops direction: a velocity of (3, 0, 4) gives 5.
    return valueAt(s.reference,s.velocity.length(),s.axisC);
  }
} // class
