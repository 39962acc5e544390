/*
 * A curve that feeds the gForce value of a CurveInput to valueAt of SoundCurve, together with the
 * reference and the C axis value.
 */
package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve driven by G forces.
*
*/
public final class GravityCurve extends SoundCurve
{
   /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public GravityCurve(InputUnit inputUnit,
                           boolean hasMinMultiplier,float minMultiplier,
                           boolean hasMaxMultiplier,float maxMultiplier,
                           float minInput,
                           boolean hasMinInput,float maxInput,
                           float maxInput2,
                           int mode,
                           boolean pitchCurve)
  {
    // No setScale call follows, so the passed InputUnit keeps whatever scale it already has.
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,
          mode,pitchCurve);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // gForce goes in as given, with its sign; no length or absolute value is taken.
    return valueAt(s.reference,s.gForce,s.axisC);
  }
} // class
