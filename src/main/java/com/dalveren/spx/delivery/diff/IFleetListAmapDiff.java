package com.dalveren.spx.delivery.diff;

/**
 * Country difference of the express list's map features.
 */
public interface IFleetListAmapDiff {

    /** Whether orders of the same area are pinned to the top of the list (random sort only). */
    boolean supportSameAreaPinned();
}
