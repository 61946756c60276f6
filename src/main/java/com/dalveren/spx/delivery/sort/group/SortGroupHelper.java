/*
 * Static grouping check that returns false for any callback, sort type and logging flag.
 */
package com.dalveren.spx.delivery.sort.group;

public final class SortGroupHelper {

    public static boolean canApplyGroup(
            GroupSortCallback callback, int sortType, boolean logEnable) {
        return false;
    }
}
