/*
 * Pairs a pickup type number with a selectable flag, which the one-argument constructor leaves
 * false. The special-type check returns true only for type 13 while HandoverTypeResolver reports
 * driver-to-station.
 */
package com.dalveren.spx.pickup.ui.adapter;

import com.dalveren.spx.pickup.helper.HandoverTypeResolver;

public class PickupTypeConfig {

    public final int type;
    public final boolean selectable;

    public PickupTypeConfig(int type) {
        this(type, false);
    }

    public PickupTypeConfig(int type, boolean selectable) {
        this.type = type;
        this.selectable = selectable;
    }

    public int getType() {
        return type;
    }

    public boolean isSpecialTypeEnabled() {
        if (type == 13 && HandoverTypeResolver.isDriverToStation()) {
            return true;
        }
        return false;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
