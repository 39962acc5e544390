package net.ZaldeVel.sound;

import java.util.ArrayList;
import java.util.List;

/** What a SoundEmitter is made of.
*
*/
public final class SoundEmitterData
{
  // Path of the sound file (mono WAV).
  public String path;
  // Volume, 0 to 1.
  public float volume=1.0f;
  // SoundCurves of pitch and volume.
  public List<SoundCurve> pitchCurves=new ArrayList<SoundCurve>(),volumeCurves=new ArrayList<SoundCurve>();
} // class
