/*
 * Plays a looping positional sample whose pitch and volume follow ControlCurve objects evaluated
 * against a ControlInput. The constructor loads the clip through SoundClip and sorts the curves
 * into primary ones, whose results are summed, and the rest, whose results multiply that sum. Each
 * update smooths the volume toward its target, clamps both values and places the sound; reset
 * zeroes the stored state.
 */
package net.ZaldeVel.sound;

import com.jme3.math.Vector3f;

import java.util.Vector;

import net.ZaldeVel.control.GuiHost;

/** Sample driven by an input axis.
*
*/
public final class ControlledSound extends SoundClip
{
  // Vector of curves to use for accumulated pitch.
  private Vector primaryPitchCurves=new Vector();
  // Vector of curves to multiply accumulated pitch with.
  private Vector pitchMultipliers=new Vector();
  // Vector of curves to use for accumulated volume.
  private Vector primaryVolumeCurves=new Vector();
  // Vector of curves to multiply accumulated volume with.
  private Vector volumeMultipliers=new Vector();
  // Vector3f for velocity setting.
  private Vector3f velocityVector;
  // Pitch, volume.
  private float pitch,curveVolume,lastVolume;
  /** Constructor.
  *
  */
  public ControlledSound(GuiHost app,ControlledSoundData source)
  {
    super(app,source.path,source.volume);
    //
    for(int a=0;a<source.pitchCurves.size();a++)
    {
      // The primary flag alone decides which list a curve joins; order within each list follows
      // the source.
      ControlCurve c=source.pitchCurves.get(a);
      if (c.primary)
      primaryPitchCurves.add(c);
      else
      pitchMultipliers.add(c);
    };
    //
    for(int a=0;a<source.volumeCurves.size();a++)
    {
      ControlCurve c=source.volumeCurves.get(a);
      if (c.primary)
      primaryVolumeCurves.add(c);
      else
      volumeMultipliers.add(c);
    };
    // Start values.
    pitch=curveVolume=lastVolume=0.0f;
    // Setting.
    velocityVector=new Vector3f();
    // When loading failed, sound is null and update does nothing.
    if (sound!=null)
    {
      // Starts at the base volume scaled by the driver; curve results only come in with update.
      sound.setVolume(volume*SoundDriver.getInstance().getScale());
      sound.setMaxDistance(100.0f);
      sound.setRefDistance(10.0f);
      sound.setPositional(true);
      sound.setReverbEnabled(false);
      sound.setLooping(true);
    }
  }
  // ------------------------------------------------------------------
  /** Call this method repeatedly to update sound parameters.
  *
  */
  final public void update(float position[],float velocity[],ControlInput inputState,
                           float gain)
  {
    if (sound!=null)
    {
      pitch=0;
      // With no primary curve the pitch base is 1, so the multipliers act on the sample's own
      // pitch.
      if (primaryPitchCurves.size()>0)
      {
        for(int a=0;a<primaryPitchCurves.size();a++)
        {
          ControlCurve c=(ControlCurve) primaryPitchCurves.get(a);
          pitch+=c.evaluate(inputState);
        };
      }
      else
      pitch=1;
      //
      for(int a=0;a<pitchMultipliers.size();a++)
      {
        ControlCurve c=(ControlCurve) pitchMultipliers.get(a);
        pitch*=c.evaluate(inputState);
      };
      curveVolume=0;
      if (primaryVolumeCurves.size()>0)
      {
        for(int a=0;a<primaryVolumeCurves.size();a++)
        {
          ControlCurve c=(ControlCurve) primaryVolumeCurves.get(a);
          curveVolume+=c.evaluate(inputState);
        };
      }
      else
      curveVolume=1;
      // gain scales the sum before the multiplier curves do.
      curveVolume*=gain;
      for(int a=0;a<volumeMultipliers.size();a++)
      {
        ControlCurve c=(ControlCurve) volumeMultipliers.get(a);
        curveVolume*=c.evaluate(inputState);
      };
      //
      curveVolume=lastVolume+0.1f*(curveVolume-lastVolume);
      if (curveVolume<0)
      curveVolume=0;
      if (curveVolume>1)
      curveVolume=1;
      //
      sound.setVolume(curveVolume*volume*SoundDriver.getInstance().getScale());
      // Pitch is only clamped here, not smoothed: primaries 0.6 and 0.9 with one multiplier of 2
      // give 3.0, which is set as 2.0.
      if (pitch<0.5f)
      pitch=0.5f;
      if (pitch>2.0f)
      pitch=2.0f;
      sound.setPitch(pitch);
      velocityVector.set(velocity[0],velocity[1],velocity[2]);
      sound.setVelocity(velocityVector);
      sound.setLocalTranslation(position[0],position[1],position[2]);
      sound.updateGeometricState();
      // Stores the clamped volume, which the next call smooths from.
      lastVolume=curveVolume;
    }
  }
  // --------------------------------------------------------------------------
  final public void reset()
  {
    // update recomputes pitch anyway, so zeroing lastVolume is what makes the next volume fade up
    // from 0.
    pitch=curveVolume=lastVolume=0;
  }
  // --------------------------------------------------------------------------
}
