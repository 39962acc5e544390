/*
 * Draws a round speed gauge with two rotating needles, one for the current speed and one for a
 * held maximum that decays. The constructor loads the dial face and both needle textures while the
 * asset path is registered, then unregisters it, clears the cache and attaches the three
 * geometries before calling layout. Each update call maps speed to an angle in degrees and moves
 * the main needle only when that angle has changed by more than one degree. It rotates the max
 * needle whenever the held maximum rises or decays.
 */
package net.ZaldeVel.instruments;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.view.UiScale;

public final class AirspeedGauge extends Instrument
  {// a simple gauge-class
  private AssetManager assetManager;
 
  private Geometry needle, maxNeedle;
  
  // reused rotation to avoid garbage
  private Quaternion rotation = new Quaternion();
  
  // maximum observed value of speed
  private float maxValue;
  
  // current needle-angle
  private float needleAngle = 0;
  
  /**
   * Timer value of the last new maximum; the max needle starts to decay once update gets a timer
   * more than 4000000000 units past it.
   */
  private long maxTime;
  
  public AirspeedGauge(final UiScale us,final Effect effect)
    {// create instrument
    super(us.getApp(),250,250,us.getSlotG(),effect,true);
    
    assetManager = us.getApp().getAssetManager();
    spacing = 0.25f;
    maxValue = 0;
    maxTime = 0;
    
    // create a gauge for the speed display
    // vystup v kmph
    Material gaugeMat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    
    // register the asset path
    app.getAssetManager().registerLocator(AssetHub.getAssetPath(), FileLocator.class);    
    gaugeMat.setTexture("ColorMap", assetManager.loadTexture("speedmesser2.png"));  
    gaugeMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    Geometry gauge = new Geometry("aldDisplay", new Quad(250,250));
    gauge.setMaterial(gaugeMat);     
    
    // load needle
    Material mNeedle = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");    
    mNeedle.setTexture("ColorMap", assetManager.loadTexture("zeigergross2.png"));  
    mNeedle.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    needle = new Geometry("zeiger", new Strip(25,250));
    needle.setMaterial(mNeedle);    
    
    // Both needles pivot around (125,125), the center of the 250x250 dial face.
    needle.setLocalTranslation(125,125,0);
    
    // material for the speed-gauge: maximum
    Material needleMax = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");    
    needleMax.setTexture("ColorMap", assetManager.loadTexture("zeigermax2.png"));  
    needleMax.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    // needle for the speed-gauge: maximum
    maxNeedle = new Geometry("maxZeiger", new Strip(25,250));
    maxNeedle.setMaterial(needleMax);     
    
    // default transformation
    maxNeedle.setLocalTranslation(125,125, 0);
    // The locator is removed only after all three textures have been loaded; any loadTexture moved
    // below this line could no longer find its file on the asset path.
    app.getAssetManager().unregisterLocator(AssetHub.getAssetPath(), FileLocator.class);
    app.getAssetManager().clearCache();
    
    // attach needles and gauges   
    root.attachChild(gauge);
    root.attachChild(needle);
    root.attachChild(maxNeedle);     
    layout();
    }

  public final void update(final float currentGSpeed,final long timer)
    {// rotate needle    
    float converted;
    boolean updateMax=false;
    
    // Angle in degrees: speed 0 gives 120, speed 10 gives 84 and speed 50 gives -60, so higher
    // speed turns the needle clockwise about Z.
    converted = 120-3.6f*currentGSpeed;
    
    // max speed reached?
    if (currentGSpeed>=maxValue)
      {
      // A speed equal to or above the held maximum also restarts the hold timer, so the max needle
      // follows rising speed at once.
      maxValue =  currentGSpeed;
      maxTime = timer;
      updateMax = true;
      }
    else if (timer>maxTime+4*1000000000L)
      {
      // degrade
      maxValue = maxValue-0.3f;
      // maxTime is not refreshed here, so past the hold time every further call lowers the maximum
      // by another 0.3 until the speed reaches it again.
      updateMax = true;
      }    
    
    // only move the needle when the angle changed by more than one degree
    if (Math.abs(converted-needleAngle) > 1)
      {
      // needleAngle keeps the last drawn angle rather than the last computed one, so slow drift
      // builds up until it passes one degree and then moves the needle.
      needleAngle=converted;
      
      rotation.fromAngleNormalAxis(converted*FastMath.PI/180f , Vector3f.UNIT_Z);
      needle.setLocalTranslation(125,125, 0);
      needle.setLocalRotation(rotation);
      }
    
    if (updateMax)
      {
      // Uses the same 120-3.6*value mapping as the main needle, so both needles line up when speed
      // equals the held maximum.
      converted=120-3.6f*maxValue;
      rotation.fromAngleNormalAxis(converted*FastMath.PI/180f , Vector3f.UNIT_Z);
      maxNeedle.setLocalTranslation(125,125, 0);
      maxNeedle.setLocalRotation(rotation);
      }
    }    
  } // end class
