package net.ZaldeVel.sound;

import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData.DataType;
import com.jme3.audio.AudioNode;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.ErrorLog;

/** Base class for all classes that allow playing samples.
*
*/
public class SoundClip
{
  // Sound.
  protected AudioNode sound;
  // Base volume.
  protected float volume;
  // Reference to application.
  private GuiHost app=null;
  // Gain the sound is multiplied with.
  private float gain=0.0f;
  /** Constructor.
  *
  * @param app
  *        Reference to application.
  * @param path
  *        Path to use for loading.
  * @param volume
  *        Volume parameter.
  */
  public SoundClip(GuiHost app,String path,float volume)
  {
    this.volume=volume;
    this.app=app;
    //
    String folder=path.substring(0,path.lastIndexOf("/")+1);
    String file=path.substring(path.lastIndexOf("/")+1);
    //
    app.getAssetManager().registerLocator(folder,FileLocator.class);
    // A load failure leaves sound null; every method of this class checks for null before using
    // it.
    try {
      sound=new AudioNode(app.getAssetManager(),file,DataType.Buffer);
     }
     catch(Exception e)
     {
       ErrorLog.getInstance().log("Sound "+file+" missing?");
       sound=null;
     }
     // The locator is only needed while the node loads, so it is removed again and the asset cache
     // is cleared.
     app.getAssetManager().unregisterLocator(folder,FileLocator.class);
     app.getAssetManager().clearCache();
  }
  // ----------------------------------------------------------------------
  final public void fadeIn(float duration)
  {
    // Any previous gain of exactly 1 returns early. The duration argument is not used; the gain
    // jumps straight to 1.
    if (gain==1.0f)
    return;
    gain=1.0f;
    if (sound!=null)
    sound.setVolume(gain*volume*SoundDriver.getInstance().getScale());
  }
  // ------------------------------------------------------------------------
  final public void play()
  {
    // Without an audio renderer (no sound device, or a headless run) the clip stays silent.
    if (sound!=null && app.getAudioRenderer()!=null)
    sound.play();
  }
  // ------------------------------------------------------------------------
  final public void pause()
  {
    if (sound!=null && app.getAudioRenderer()!=null)
    sound.pause();
  }
  // ------------------------------------------------------------------------
  final public void release()
  {
    // Stops the clip, frees its audio data and detaches the node. Afterwards sound is null, so
    // later calls do nothing.
    if (sound!=null)
    {
      if (app.getAudioRenderer()!=null)
      {
        sound.stop();
        app.getAudioRenderer().deleteAudioData(sound.getAudioData());
      };
      sound.removeFromParent();

    };
    //
    sound=null;
  }
  // ------------------------------------------------------------------------
} // class
