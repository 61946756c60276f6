/*
 * FILE gets 1 and DIRECTORY gets 2; any other CleanType constant keeps the array default 0 and
 * matches no case.
 */
package com.dalveren.apm.filecache.service.clean;

import com.dalveren.sc.filecache.service.clean.CleanType;

public final class CleanTypeSwitchMap {
    // Maps CleanType ordinals to switch case indices
    public static final int[] $EnumSwitchMapping$0 = new int[CleanType.values().length];

    static {
        $EnumSwitchMapping$0[CleanType.FILE.ordinal()] = 1;
        $EnumSwitchMapping$0[CleanType.DIRECTORY.ordinal()] = 2;
    }
}
