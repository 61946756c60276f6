/*
 * Gson holder mapping string keys to TrackerConfig; configs stays null when the JSON omits it.
 */
package com.dalveren.sc.tracker.model;

import java.util.HashMap;

public class TrackerConfigMap {
    public HashMap<String, TrackerConfig> configs;
}
