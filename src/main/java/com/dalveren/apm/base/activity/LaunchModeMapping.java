/*
 * Lookup table for branching on a LaunchMode by its ordinal.
 */
package com.dalveren.apm.base.activity;

import com.dalveren.apm.base.api.startup.LaunchMode;

/**
 * LaunchMode 序数到 switch 分支的映射
 */
public final class LaunchModeMapping {

    public static final int[] $EnumSwitchMapping$0 = new int[LaunchMode.values().length];

    static {
        // COLD_LAUNCH yields 1 and INIT yields 2, while every other mode keeps the array's default
        // 0.
        $EnumSwitchMapping$0[LaunchMode.COLD_LAUNCH.ordinal()] = 1;
        $EnumSwitchMapping$0[LaunchMode.INIT.ordinal()] = 2;
    }
}
