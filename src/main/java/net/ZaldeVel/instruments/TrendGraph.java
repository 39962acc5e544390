/*
 * Plots the 50 most recent speed samples as 5x5 squares on a 250x120 panel with grid lines at
 * heights 30, 60 and 90. buildScene creates the panel, grid lines and point geometries once.
 * pushSample shifts the stored heights one slot to the right, puts the scaled new sample at the
 * left edge and moves every point. reset only sets a flag, and the zeroing happens inside the next
 * pushSample.
 */
package net.ZaldeVel.instruments;

import com.jme3.material.Material;
import com.jme3.scene.Geometry;

import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.view.UiScale;

/**
 * The trendgraph is drawn as a series of small 5x5-pixel rectangles.
 */

public final class TrendGraph extends Instrument
  {
  // material and color settings
  private Material baseMaterial, lineMaterial;
  
  // vertical scale of the samples
  private float scale = 6;
  
  private int PointCount = 50;
  private float xPositions[];
  private float yValues[];
  
  private Geometry points[];
  
  /**
   * Set by buildScene and by reset; the next pushSample uses it and clears it.
   */
  private boolean needsReset=false;
  
  /**
   * The parameter named scale is the UI scale. The sample scale field is set to 600 divided by the
   * screen height, replacing its default of 6, so at height 1200 a speed of 100 plots 50 units
   * high.
   */
  public TrendGraph(UiScale scale, Effect effect)
    {
    super(scale.getApp(),250,120,scale.getSlotG(),effect,true);
    
    spacing = 0.25f;
    
    // scale the trend graph by the screen height
    this.scale = 600f/GameSettings.getInstance().getHeight();
    
    buildScene();  
    layout();
    }
  
   private void buildScene()
    {
    // load materials
    baseMaterial = MaterialLibrary.get().primary.clone();
    lineMaterial = MaterialLibrary.get().secondary.clone();
    
    // draw outlines
    Geometry absPosDisplay = new Geometry("absPosDisplay", new com.jme3.scene.shape.Quad(250,120));
    absPosDisplay.setMaterial(baseMaterial  );
    root.attachChild(absPosDisplay);
    
    Geometry horiz5 = new Geometry("horiz5", new Strip(250,2));
    horiz5.setMaterial(lineMaterial);
    horiz5.setLocalTranslation(125, 30, 0);
    root.attachChild(horiz5);

    Geometry horiz10 = new Geometry("horiz10", new Strip(250,2));
    horiz10.setMaterial(lineMaterial);
    horiz10.setLocalTranslation(125, 60, 0);
    root.attachChild(horiz10);

    Geometry horiz15 = new Geometry("horiz15", new Strip(250,2));
    horiz15.setMaterial(lineMaterial);
    horiz15.setLocalTranslation(125, 90, 0);
    root.attachChild(horiz15); 
 
    // create storage-arrays
    xPositions = new float[PointCount];
    yValues = new float[PointCount];
    
    // set default values
    for (int i=0; i<PointCount; i++)
      {
      // Centers of 5-wide squares placed side by side, 2.5, 7.5 up to 247.5, filling the 250-wide
      // panel.
      xPositions[i] = (5.0f/2)+(5*i);
      yValues[i]    = 0;
      }

    // draw the trendlines
    points = new Geometry[PointCount];
    
    for (int i=0; i<PointCount; i++)
      {
      points[i] = new Geometry("point"+i, new Strip(5,5));
      points[i].setMaterial(lineMaterial);
      points[i].setLocalTranslation(xPositions[i],yValues[i], 0);
      root.attachChild(points[i]); 
      }
    
    // not attached to the scene
    Geometry heli1 = new Geometry("heli", new Strip(16,16));
    heli1.setMaterial(lineMaterial);
    
    Geometry heli2 = new Geometry("heli1", new Strip(16,4));
    heli2.setMaterial(lineMaterial);
    heli2.setLocalTranslation(-2*8,0, 0);
    
    needsReset = true;
    }   
  
  
  // setup values
   
  public final void pushSample(final float speed)
    {
    // The reset is applied here, so all 50 heights are zeroed before the new sample is shifted in.
    if (needsReset)
             {
         // reset all values 
         for (int i=0; i<PointCount; i++)
           {
           yValues[i]    = 0;
           points[i].setLocalTranslation(xPositions[i],yValues[i], 0);
           }
        
         // reset
         needsReset = false;
             }
    // push into buffer
    for (int i=PointCount-1; i>0; i--)
      yValues[i] = yValues[i-1];
    
    // first sample
    yValues[0] = scale * speed;
    
    // top
    if (yValues[0] > 120) yValues[0]=120;
    
    // bottom
    if (yValues[0] < 0) yValues[0]=0;
    
    // trendline
    for (int i=0; i<PointCount; i++)
      points[i].setLocalTranslation(xPositions[i],yValues[i], 0);
    }
  
  /**
   * Only flags the reset; the graph keeps showing its old samples until pushSample is called
   * again.
   */
  public final void reset()
    {
    needsReset=true;
    }
  } // end
