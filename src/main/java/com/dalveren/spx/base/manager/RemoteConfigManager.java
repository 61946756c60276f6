package com.dalveren.spx.base.manager;

/**
 * Entry point for the Firebase Remote Config values. They are read and cached by the one
 * ConfigManager instance, so this hands out that instance.
 */
public final class RemoteConfigManager {

    private RemoteConfigManager() {
    }

    public static ConfigManager getInstance() {
        return ConfigManager.getInstance();
    }
}
