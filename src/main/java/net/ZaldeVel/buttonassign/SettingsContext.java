package net.ZaldeVel.buttonassign;

import net.ZaldeVel.locale.LocaleManager;

/**
 * The settings of the controller configuration screen that its builders read: the locale manager,
 * and the screen's context they belong to.
 */
final class SettingsContext {
    final ConfigScreenContext screenContext;
    /**
     * Read once from the singleton, when the context is created.
     */
    final LocaleManager localeManager = LocaleManager.getInstance();

    SettingsContext(final ConfigScreenContext screenContext){
        this.screenContext = screenContext;
    }
}
