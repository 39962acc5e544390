package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch or volume curve of a SoundEmitter: a multiplier that follows one input of the aircraft.
    From the minimum input (0 when none is given) to the maximum input the multiplier goes
    linearly from the minimum to the maximum multiplier. Above the maximum input it stays at the
    maximum multiplier, unless the second maximum input lies above the first: then it falls back
    to the minimum multiplier there. Outside the input range the multiplier keeps its limits. A
    multiplier that is not given is the limit of the sound itself: 0.5 and 2 for a pitch curve, 0
    and 1 for a volume curve. The input limits are given in the unit the subclass sets on the
    InputUnit (degrees, km/h) and turned into the unit of the input (rad, m/s) by its scale. The
    mode then multiplies the value with the rotor speed (REFERENCE) or with the deflection of the C
    axis (AXIS_C). Primary curves of a sound are added up; the others multiply the sum.
*
*/
public abstract class SoundCurve
{
  // Modes: the value as it is, times the rotor speed, times the deflection of the C axis.
  public static final int PLAIN=0,REFERENCE=1,AXIS_C=2;
  // When true, the curve is added to the other primary curves; else it multiplies their sum.
  public boolean primary;
  // Unit of the input limits.
  private InputUnit unit;
  // Multipliers at the ends of the input range.
  private float minMultiplier,maxMultiplier;
  // Input range, in the given unit.
  private float minInput,maxInput,maxInput2;
  // Mode.
  private int mode;
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public SoundCurve(InputUnit inputUnit,
                    boolean hasMinMultiplier,float minMultiplier,
                    boolean hasMaxMultiplier,float maxMultiplier,
                    float minInput,
                    boolean hasMinInput,float maxInput,
                    float maxInput2,
                    int mode,
                    boolean pitchCurve)
  {
    unit=inputUnit;
    // A missing multiplier is the sound's own limit: 0.5 or 2 for pitch, 0 or 1 for volume.
    this.minMultiplier=hasMinMultiplier?minMultiplier:(pitchCurve?0.5f:0.0f);
    this.maxMultiplier=hasMaxMultiplier?maxMultiplier:(pitchCurve?2.0f:1.0f);
    this.minInput=hasMinInput?minInput:0.0f;
    this.maxInput=maxInput;
    this.maxInput2=maxInput2;
    this.mode=mode;
  }
  // ------------------------------------------------------------------
  /** Value of the curve for the state of the aircraft.
  *
  */
  public abstract float evaluate(CurveInput s);
  // ------------------------------------------------------------------
  /** Value of the curve at the input.
  *
  * @param reference
  *        Rotor speed, used by mode REFERENCE.
  * @param input
  *        Input, in the unit of the value read.
  * @param axisC
  *        C axis, used by mode AXIS_C.
  */
  protected float valueAt(float reference,float input,float axisC)
  {
    float scale=unit.getScale();
    // The limits are converted into the input's unit: 90 degrees at a scale of π/180 is about
    // 1.571 rad.
    float low=minInput*scale,high=maxInput*scale,end=maxInput2*scale;
    // Share of the way from the minimum to the maximum multiplier.
    float t;
    // Worked example, at scale 1 with inputs 0, 100 and 200 and multipliers 0.5 and 2: an input of
    // 50 gives t 0.5 and value 1.25; 150 gives 1.25 again on the way down; 250 gives 0.5.
    if (input<=low)
    t=0;
    else
    if (input<high)
    t=(input-low)/(high-low);
    else
    if (end<=high)
    t=1;
    else
    if (input<end)
    t=1-(input-high)/(end-high);
    else
    t=0;
    // t lies between 0 and 1; a minimum multiplier above the maximum gives a falling curve.
    float value=minMultiplier+t*(maxMultiplier-minMultiplier);
    // Any mode other than REFERENCE or AXIS_C leaves the value plain.
    if (mode==REFERENCE)
    value*=reference;
    else
    if (mode==AXIS_C)
    value*=Math.abs(axisC);
    return value;
  }
} // class
