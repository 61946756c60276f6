/*
 * Mode 0 is named "batch"; every other value, negative ones included, is named "realtime".
 */
package com.dalveren.spx.pickup.constant;

public class PickupModeNames {
    public static String getModeName(int mode) {
        if (mode == 0) {
            return "batch";
        } else return "realtime";
    }
}
