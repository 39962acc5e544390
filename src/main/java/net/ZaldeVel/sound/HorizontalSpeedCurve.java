/*
 * A curve that feeds the speed in the X-Z plane of a CurveInput's velocity to valueAt, together
 * with the reference and the C axis value.
 */
package net.ZaldeVel.sound;

import com.jme3.math.FastMath;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve, driven by horizontal speed.
*
*/
public final class HorizontalSpeedCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public HorizontalSpeedCurve(InputUnit inputUnit,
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
     // Runs after super and sets the scale 0.2777778 on the passed InputUnit object, for every
     // holder of that object.
     inputUnit.setScale(0.2777778f);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // The Y component is left out: a velocity of (3, 9, 4) gives sqrt(9+16) = 5.
    float speed=FastMath.sqrt(s.velocity.getX()*s.velocity.getX()+s.velocity.getZ()*s.velocity.getZ());
    return valueAt(s.reference,speed,s.axisC);
  }
} // class
