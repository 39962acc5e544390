package net.ZaldeVel.sound;

import com.jme3.math.FastMath;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve, driven by lateral speed.
*
*/
public final class LateralSpeedCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public LateralSpeedCurve( InputUnit inputUnit,
                           boolean hasMinMultiplier,float minMultiplier,
                           boolean hasMaxMultiplier,float maxMultiplier,
                           float minInput,
                           boolean hasMinInput,float maxInput,
                           float maxInput2,
                           int mode,
                           boolean pitchCurve)
  {
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,
          mode,pitchCurve);
     // Scale 1/3.6 converts km/h to m/s; it is set on the shared inputUnit.
     inputUnit.setScale(0.2777778f);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // The local-frame X speed is the sideways speed, either way; forward and vertical motion are
    // ignored.
    float speed=FastMath.abs(s.localVelocity.getX());
    return valueAt(s.reference,speed,s.axisC);
  }
} // class
