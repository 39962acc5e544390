package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve driven by one component of the velocity vector.
*
*/
public class ValueCurve extends SoundCurve
{
  // Index for selection of value.
  private int index;
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  * @param index
  *        Index for selection of the vector component.
  */
  public ValueCurve(InputUnit inputUnit,
                    boolean hasMinMultiplier,float minMultiplier,
                    int index,
                    boolean hasMaxMultiplier,float maxMultiplier,
                    float minInput,
                    boolean hasMinInput,float maxInput,
                    float maxInput2,
                    int mode,
                    boolean pitchCurve)
  {
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,mode,pitchCurve);
    // Scale 1/3.6 converts km/h to m/s; it is set on the shared inputUnit.
    inputUnit.setScale(0.2777778f);
    this.index=index;
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // index selects the velocity component, as accepted by Vector3f.get. The sign is dropped,
    // so backward motion counts as forward.
    float value=s.velocity.get(index);
    return valueAt(s.reference,Math.abs(value),s.axisC);
  }
}
