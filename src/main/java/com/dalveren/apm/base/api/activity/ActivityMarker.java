package com.dalveren.apm.base.api.activity;

/**
 * Handed to the startup and activity modules, which register their listener through it.
 */
public interface ActivityMarker {
    void register(ActivityEventListener listener);

}
