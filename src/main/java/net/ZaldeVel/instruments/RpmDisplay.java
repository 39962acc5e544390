/*
 * Shows an rpm value as five digit labels followed by a fixed "0 rpm" label, and updates only the
 * digits that changed.
 */
package net.ZaldeVel.instruments;

import com.jme3.font.BitmapText;

import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.view.UiScale;

public final class RpmDisplay extends Readout
  {
  private int offsets[];
  private int lastDigits[] = new int[6];
  private int digits[] = new int[6];
  
  // setup rpm-display
  public RpmDisplay(final UiScale us,final Effect effect)
    {
    super(us,effect);
    
    labels = new BitmapText[6];
    offsets = new int[6];
    
    // setup the horizontal offsets
    offsets[0] = -(int) (font.getPreferredSize()*0.5f);
    
    // Labels sit half a font size apart, starting at minus half; for size 20 that gives -10, 0,
    // 10, 20, 30, 40.
    for (int i=1; i<6; i++)
      offsets[i] = offsets[i-1] + (int) (font.getPreferredSize()*0.5f);
    
    for (int i=0; i<6; i++)
      {
      labels[i] = new BitmapText(font);
      labels[i].setColor(color);
      labels[i].setLocalTranslation(offsets[i],font.getPreferredSize(), 0);
      }
    
    setup();
    
    // txt on
    updateDigits(0,true);
    
    layout();
    }
  
  private void updateDigits(int number,final boolean initScreen)
    {
    if (initScreen)
      labels[5].setText("0 rpm");
    
    // calc digits; the last digit is always shown as the fixed "0" of the last label
    for (int i=4; i>=0; i--)
      {
      // Dividing before taking the remainder drops the ones digit: 2350 gives digits 0,0,2,3,5,
      // shown as "  235" plus "0 rpm".
      digits[i] = (number /= 10) % 10;
      }
    
    // replace initial zeros
    for (int i=0; (i<5) && (digits[i]==0); i++)
      digits[i]=-1;
      
    // set labels
    for (int i=0; i<5; i++)
      {
      // lastDigits starts as zeros while leading zeros become -1, so the first call blanks every
      // unused label.
      if (digits[i] != lastDigits[i])
        {
        if (digits[i]<0)
          labels[i].setText(" ");
        else
          labels[i].setText(""+digits[i]);
        
        lastDigits[i] = digits[i];
        }
      }
    }
  
  public final void setRpm(final int rpm)
    {
    updateDigits(rpm,false);
    }
  }// end class
