/*
 * Lookup table built once in the static initializer; it gives each DispatchType ordinal a branch
 * number from 1 to 5.
 */
package com.dalveren.apm.base.extension;

import com.dalveren.apm.base.api.module.DispatchType;

// Switch table mapping each DispatchType ordinal to its branch index
public final class DispatchTypeMappings {
    /**
     * Sized by values().length, so an ordinal not set below stays 0, which matches no branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DispatchType.values().length];

    static {
        $EnumSwitchMapping$0[DispatchType.MAIN.ordinal()] = 1;
        $EnumSwitchMapping$0[DispatchType.IDLE.ordinal()] = 2;
        $EnumSwitchMapping$0[DispatchType.COMPUTE.ordinal()] = 3;
        $EnumSwitchMapping$0[DispatchType.SINGLE.ordinal()] = 4;
        $EnumSwitchMapping$0[DispatchType.IO.ordinal()] = 5;
    }
}
