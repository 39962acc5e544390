package net.ZaldeVel.sound;

import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.ResetBroadcaster;
import net.ZaldeVel.control.ResetListener;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.settings.SettingsFile;
import net.ZaldeVel.units.InputUnit;
import net.ZaldeVel.world.aircraft.Airframe;

import org.openmali.vecmath2.Point3f;

/** The sounds of the aircraft flown, read from its file: SoundEmitters that follow its motion and
    ControlledSounds that follow one of its control axes. They play from loading until release,
    are updated each frame (also while paused) and start again from silence on a reset.
    <p>
    Keys (n and m count from 0; an empty field of a curve is not given):
    <ul>
    <li>Sound&lt;n&gt;: the sound file (mono WAV) beside the aircraft's file; Sound&lt;n&gt;Volume:
    0 to 1 (1 when missing).
    <li>Sound&lt;n&gt;PitchCurve&lt;m&gt;, Sound&lt;n&gt;VolumeCurve&lt;m&gt;:
    kind,primary|multiplier,minInput,maxInput,maxInput2,minMultiplier,maxMultiplier,mode[,index] (see
    SoundCurve). kind is the curve class without "Curve": Acos and Angle (degrees), DistanceRate,
    HorizontalSpeed, LateralSpeed and Value (km/h; index 0, 1 or 2 picks the velocity component),
    VerticalSpeed (m/s), Gravity (g), AxisPair and BAxis to FAxis (the axes). A missing maxInput2
    is maxInput; mode 0 plain, 1 times the rotor speed, 2 times the C axis.
    <li>ControlledSound&lt;n&gt;, ControlledSound&lt;n&gt;Volume as above;
    ControlledSound&lt;n&gt;Axis: pitch, roll, nick or yaw.
    <li>ControlledSound&lt;n&gt;PitchCurve&lt;m&gt;, ControlledSound&lt;n&gt;VolumeCurve&lt;m&gt;:
    kind,primary|multiplier[,postMultiplier] (see ControlCurve); kind Axis, DirectAxis (the axis's
    deflection and its signed value), Distance (km/h), XSpeed or YzSpeed (m/s).
    </ul>
*
*/
public final class AircraftSounds extends Tickable implements ResetListener
{
  // Reference to application.
  private GuiHost app;
  // Motion of the aircraft.
  private Airframe frame;
  // Sounds, and the control axis of each controlled sound.
  private List<SoundEmitter> emitters=new ArrayList<SoundEmitter>();
  /**
   * Each sound is started as soon as it is made, so it plays from loading on.
   */
  private List<ControlledSound> controlledSounds=new ArrayList<ControlledSound>();
  /**
   * Parallel to controlledSounds: entry a is the axis name of sound a, so both lists are always
   * added to together.
   */
  private List<String> axes=new ArrayList<String>();
  // Inputs, filled each frame.
  private CurveInput curveInput=new CurveInput();
  private ControlInput controlInput=new ControlInput();
  /**
   * Filled from the frame's vectors each frame and handed to every sound, so the emitters see
   * plain arrays.
   */
  private float position[]=new float[3],velocity[]=new float[3];
  /** Constructor: creates the sounds of the file, starts them and registers for frames and resets.
  *
  * @param folder
  *        Folder of the aircraft's file.
  */
  public AircraftSounds(GuiHost app,Airframe frame,SettingsFile definition,String folder)
  {
    this.app=app;
    this.frame=frame;
    // Sounds are numbered from 0 and reading stops at the first missing or empty Sound<n>, so a
    // gap hides every later sound.
    for(int n=0;definition.getString("Sound"+n,"").length()>0;n++)
    {
      SoundEmitterData data=new SoundEmitterData();
      data.path=folder+"/"+definition.getString("Sound"+n,"");
      // A missing volume is 1.
      data.volume=definition.getFloat("Sound"+n+"Volume",false,1);
      readCurves(definition,"Sound"+n+"PitchCurve",data.pitchCurves,true);
      readCurves(definition,"Sound"+n+"VolumeCurve",data.volumeCurves,false);
      SoundEmitter emitter=new SoundEmitter(app,data);
      emitter.play();
      emitters.add(emitter);
    };
    // Read the same way as the Sound<n> keys: the first missing or empty ControlledSound<n> ends
    // the list.
    for(int n=0;definition.getString("ControlledSound"+n,"").length()>0;n++)
    {
      ControlledSoundData data=new ControlledSoundData();
      data.path=folder+"/"+definition.getString("ControlledSound"+n,"");
      data.volume=definition.getFloat("ControlledSound"+n+"Volume",false,1);
      // A missing axis is pitch; any name other than roll, nick or yaw is driven by the pitch axis
      // in update.
      data.axis=definition.getString("ControlledSound"+n+"Axis","pitch");
      readControlCurves(definition,"ControlledSound"+n+"PitchCurve",data.pitchCurves);
      readControlCurves(definition,"ControlledSound"+n+"VolumeCurve",data.volumeCurves);
      ControlledSound sound=new ControlledSound(app,data);
      sound.play();
      controlledSounds.add(sound);
      axes.add(data.axis);
    };
    // Registered only after every sound is built, so the first update already finds both lists
    // complete.
    UpdateLoop.getInstance().addListener(this);
    ResetBroadcaster.getInstance().register(this);
  }
  // ------------------------------------------------------------------
  // Each curve gets an InputUnit of its own, since its constructor sets the scale on it.
  private static void readCurves(SettingsFile definition,String key,List<SoundCurve> curves,boolean pitchCurve)
  {
    // Curves are numbered from 0 and the first missing or empty one ends the list.
    for(int m=0;definition.getString(key+m,"").length()>0;m++)
    {
      // Eight commas are appended and split keeps trailing empty fields, so f[0] to f[8] always
      // exist. For example, "Angle,primary,0,90" becomes 12 fields, and fields 4 to 8 read as not
      // given.
      String f[]=(definition.getString(key+m,"")+",,,,,,,,").split(",",-1);
      try {
        InputUnit u=new InputUnit();
        String kind=f[0].trim();
        boolean hasMinInput=given(f[2]),hasMinMultiplier=given(f[5]),hasMaxMultiplier=given(f[6]);
        // A missing maxInput reads as 0; a missing maxInput2 equals maxInput, which keeps the
        // multiplier at its maximum above maxInput.
        float minInput=number(f[2]),maxInput=number(f[3]),maxInput2=given(f[4])?number(f[4]):maxInput;
        float minMultiplier=number(f[5]),maxMultiplier=number(f[6]);
        // A missing mode is 0 (plain); a fractional one is cut, so "1.7" is mode 1.
        int mode=(int) number(f[7]);
        SoundCurve c;
        // ValueCurve also takes the velocity component index (f[8]), so it can't share the
        // reflective call below.
        if (kind.equals("Value"))
        c=new ValueCurve(u,hasMinMultiplier,minMultiplier,(int) number(f[8]),hasMaxMultiplier,maxMultiplier,
                         minInput,hasMinInput,maxInput,maxInput2,mode,pitchCurve);
        else
        c=(SoundCurve) Class.forName("net.ZaldeVel.sound."+kind+"Curve").getConstructors()[0]
                       .newInstance(u,hasMinMultiplier,minMultiplier,hasMaxMultiplier,maxMultiplier,
                                    minInput,hasMinInput,maxInput,maxInput2,mode,pitchCurve);
        // Any word other than "primary", an empty field included, makes a multiplying curve.
        c.primary=f[1].trim().equals("primary");
        curves.add(c);
      }
      catch(Exception e)
      {
        // Only this curve is dropped; the other curves and the sound still load. A non-numeric
        // field ends up here as well.
        ErrorLog.getInstance().log("Sound curve "+key+m+" unreadable: "+e);
      }
    }
  }
  // ------------------------------------------------------------------
  private static void readControlCurves(SettingsFile definition,String key,List<ControlCurve> curves)
  {
    for(int m=0;definition.getString(key+m,"").length()>0;m++)
    {
      // The two appended commas make f[0] to f[2] always exist, so a curve may give the kind
      // alone.
      String f[]=(definition.getString(key+m,"")+",,").split(",",-1);
      try {
        ControlCurve c=(ControlCurve) Class.forName("net.ZaldeVel.sound."+f[0].trim()+"Curve")
                                           .getConstructors()[0].newInstance(new InputUnit(),given(f[2]),number(f[2]));
        c.primary=f[1].trim().equals("primary");
        curves.add(c);
      }
      catch(Exception e)
      {
        ErrorLog.getInstance().log("Sound curve "+key+m+" unreadable: "+e);
      }
    }
  }
  // ------------------------------------------------------------------
  private static boolean given(String field)
  {
    // A field of only blanks counts as not given.
    return field.trim().length()>0;
  }
  // ------------------------------------------------------------------
  private static float number(String field)
  {
    // An empty field is 0; a non-numeric one throws, and the callers catch it.
    return given(field)?Float.parseFloat(field.trim()):0;
  }
  // ------------------------------------------------------------------
  /** Each frame: the sounds follow the aircraft's motion and its control axes.
  *
  */
  @Override
  public void update(long timeNanos,long deltaNanos)
  {
    Vector3f p=frame.getPosition(),v=frame.getVelocity();
    p.toArray(position);
    v.toArray(velocity);
    Quaternion rotation=frame.getLocalRotation();
    Vector3f up=rotation.mult(Vector3f.UNIT_Y);
    Point3f eye=Cameras.get(1).getPosition();
    // Unit vector from the aircraft to the listener, taken at camera 1's position.
    Vector3f toListener=new Vector3f(eye.getX(),eye.getY(),eye.getZ()).subtractLocal(p).normalizeLocal();
    AxisSource controls=app.getAxes();
    curveInput.reference=frame.getRotorSpeed();
    // Both vectors have unit length, so this is the cosine: 1 with the listener straight along the
    // rotor axis above, 0 side-on, -1 below.
    curveInput.cosAngle=toListener.dot(up);
    // 0 when level, π/2 on its side, π upside down.
    curveInput.angle=FastMath.acos(up.y);
    curveInput.axisB=controls.getElevator();
    curveInput.axisC=controls.getPitch();
    curveInput.axisD=controls.getRudder();
    curveInput.axisE=controls.getAileron();
    curveInput.axisF=frame.getThrottle();
    curveInput.gForce=frame.getGForce();
    curveInput.velocity.set(v);
    // The inverse rotation takes the world velocity into the aircraft's own axes.
    rotation.inverse().mult(v,curveInput.localVelocity);
    for(int a=0;a<emitters.size();a++)
    emitters.get(a).update(position,velocity,1,curveInput);
    //
    controlInput.vector.set(curveInput.localVelocity);
    for(int a=0;a<controlledSounds.size();a++)
    {
      String axis=axes.get(a);
      // roll is the aileron, nick the elevator, yaw the rudder; everything else, "pitch" included,
      // is the pitch axis.
      float value=axis.equals("roll")?controls.getAileron():axis.equals("nick")?controls.getElevator()
                  :axis.equals("yaw")?controls.getRudder():controls.getPitch();
      controlInput.directValue=value;
      // Deflection without a sign: -0.4 and 0.4 drive the curves alike.
      controlInput.axisValue=Math.abs(value);
      controlledSounds.get(a).update(position,velocity,controlInput,1);
    }
  }
  // ------------------------------------------------------------------
  @Override
  public void reset(boolean soft)
  {
    // Every sound of both lists starts again from silence.
    for(int a=0;a<emitters.size();a++)
    emitters.get(a).reset();
    for(int a=0;a<controlledSounds.size();a++)
    controlledSounds.get(a).reset();
  }
  // ------------------------------------------------------------------
  /** Stops and frees the sounds, when the aircraft is replaced.
  *
  */
  public void release()
  {
    // Unregistered before the sounds are freed, so no update or reset reaches a freed sound.
    UpdateLoop.getInstance().removeListener(this);
    ResetBroadcaster.getInstance().unregister(this);
    for(int a=0;a<emitters.size();a++)
    emitters.get(a).release();
    for(int a=0;a<controlledSounds.size();a++)
    controlledSounds.get(a).release();
  }
  // ------------------------------------------------------------------
  public List<SoundEmitter> getEmitters()
  {
    // Returns the live list, not a copy: changes made by the caller reach the next update.
    return emitters;
  }
  // ------------------------------------------------------------------
  public List<ControlledSound> getControlledSounds()
  {
    return controlledSounds;
  }
} // class
