package net.ZaldeVel.sound;

import java.util.ArrayList;
import java.util.List;

/** What a ControlledSound is made of.
*
*/
public final class ControlledSoundData
{
  // Path of the sound file (mono WAV).
  public String path;
  // Volume, 0 to 1.
  public float volume=1.0f;
  // Control axis that drives the sound: pitch, roll, nick or yaw.
  public String axis;
  // ControlCurves of pitch and volume.
  public List<ControlCurve> pitchCurves=new ArrayList<ControlCurve>(),volumeCurves=new ArrayList<ControlCurve>();
} // class
