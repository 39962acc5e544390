package net.ZaldeVel.buttonassign;

/**
 * What the builders of the controller configuration screen (ControllerConfigPopup) reach through
 * their owner: the screen's settings, with the locale manager.
 */
final class ConfigScreenContext {
    final SettingsContext settings;

    ConfigScreenContext(){
        // Passes this while settings is still null, so SettingsContext must not read settings from
        // it during construction.
        settings = new SettingsContext(this);
    }
}
