/*
 * Forwards mouse-cursor movement. While no menu items are listed and the Nifty interface is
 * inactive, the cursor position goes to the effect manager. Every call then notifies GuiHost that
 * the cursor moved.
 */
package net.ZaldeVel.control;

import com.jme3.input.controls.AnalogListener;

import net.ZaldeVel.effect.EffectManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.NiftyManager;

/** This listener is called when cursor position changes.
*
*/
final class CursorListener implements AnalogListener
{
  private GuiHost app;
  //
  CursorListener(GuiHost app)
  {
    this.app=app;
  }
   // ------------------------------------------------------------------------
  @Override
  final public void onAnalog(String name,float value,float tpf)
  {
    if (MenuItemList.count()<=0)
    {
      if (!NiftyManager.getInstance().isActive())
      EffectManager.getInstance().setCursor(app.getInputManager().getCursorPosition().getX(),
                                            app.getInputManager().getCursorPosition().getY());
    };
    //
    GuiHost.cursorMoved();
  }
} // class
