package com.dalveren.spx.delivery.diff;

/**
 * Default countries: the list pins no area.
 */
public class DefaultFleetListAmapDiff implements IFleetListAmapDiff {

    @Override
    public boolean supportSameAreaPinned() {
        return false;
    }
}
