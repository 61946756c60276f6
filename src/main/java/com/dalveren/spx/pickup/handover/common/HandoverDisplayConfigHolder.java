/*
 * Holds a single HandoverDisplayConfig created when the class loads; the public field and the
 * getter both return that same instance.
 */
package com.dalveren.spx.pickup.handover.common;

public final class HandoverDisplayConfigHolder {
    public static final HandoverDisplayConfig displayConfig = new HandoverDisplayConfig(false, true, true, 2);

    public static HandoverDisplayConfig getDisplayConfig() {
        return displayConfig;
    }
}
