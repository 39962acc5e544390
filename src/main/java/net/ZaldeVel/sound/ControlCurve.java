package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch or volume curve of a ControlledSound: its input, in the unit the subclass sets on the
    InputUnit (km/h for a speed the input has in m/s), times the post multiplier (1 when none is
    given). Primary curves of a sound are added up; the others multiply the sum.
*
*/
public abstract class ControlCurve
{
  // When true, the curve is added to the other primary curves; else it multiplies their sum.
  public boolean primary;
  // Unit of the value.
  private InputUnit unit;
  // Multiplier.
  private float postMultiplier;
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public ControlCurve(InputUnit inputUnit,
                      boolean hasPostMultiplier,float postMultiplier)
  {
    unit=inputUnit;
    // A missing post multiplier is 1, so the curve passes the converted input through unchanged.
    this.postMultiplier=hasPostMultiplier?postMultiplier:1.0f;
  }
  // ------------------------------------------------------------------
  /** Value of the curve for the state of the control.
  *
  */
  public abstract float evaluate(ControlInput s);
  // ------------------------------------------------------------------
  protected float valueAt(float input)
  {
    // Dividing by the scale turns the input back into the unit set on the InputUnit: with a scale
    // of 1/3.6, 10 m/s gives 36, and 18 with a post multiplier of 0.5.
    return input/unit.getScale()*postMultiplier;
  }
} // class
