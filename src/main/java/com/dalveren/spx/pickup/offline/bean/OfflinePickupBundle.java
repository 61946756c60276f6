/*
 * Groups one offline task status record with the scan-update and on-hold order parameter lists
 * that belong to it, so they travel together as a single value.
 */
package com.dalveren.spx.pickup.offline.bean;

import java.util.List;

public class OfflinePickupBundle {

    public OfflineUpdateTaskStatusBean task;
    public List<UpdateScanPickupOrderParams> updateScanParams;
    public List<OnHoldPickupOrderParams> onHoldParams;

    /**
     * Stores the given references as they are; the lists are neither copied nor checked for null.
     */
    public OfflinePickupBundle(OfflineUpdateTaskStatusBean task, List<UpdateScanPickupOrderParams> updateScanParams,
                               List<OnHoldPickupOrderParams> onHoldParams) {
        this.task = task;
        this.updateScanParams = updateScanParams;
        this.onHoldParams = onHoldParams;
    }

    public List<OnHoldPickupOrderParams> getOnHoldParams() {
        return onHoldParams;
    }

    public List<UpdateScanPickupOrderParams> getUpdateScanParams() {
        return updateScanParams;
    }

    public OfflineUpdateTaskStatusBean getTask() {
        return task;
    }
}
