/*
 * A delayed check built with super(5). When counter is 1, it prepares and applies the
 * keyboard-definitions option and registers a locale listener that repeats both steps after each
 * language change.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.scene.DelayedCheck;
import net.ZaldeVel.scene.ShowKeyboardDefinitionsOption;

/** Timed check.
*
*/
final class TimedCheck extends DelayedCheck
{
  TimedCheck(GuiHost app,int x)
  {
    super(5);
  }
  // ------------------------------------------------------------------------
  @Override
  final public boolean check()
  {
    if (counter==1)
    {
      ShowKeyboardDefinitionsOption.prepare();
      ShowKeyboardDefinitionsOption.apply();
      // prepared again in each language chosen later
      LocaleManager.getInstance().addListener(() -> {
        ShowKeyboardDefinitionsOption.prepare();
        ShowKeyboardDefinitionsOption.apply();
      });
    };
    // Returns true on every call, whatever counter holds.
    return true;
  }
}
