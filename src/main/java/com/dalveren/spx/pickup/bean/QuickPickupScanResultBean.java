/*
 * Pairs a task id with the reason its scan failed; both getters return an empty string instead of
 * null, so callers can concatenate or compare the values without null checks.
 */
package com.dalveren.spx.pickup.bean;

import java.io.Serializable;

public class QuickPickupScanResultBean implements Serializable {

    public String taskId;

    public String failReason;

    public QuickPickupScanResultBean(String taskId, String failReason) {
        this.taskId = taskId;
        this.failReason = failReason;
    }

    public String getFailReason() {
        return failReason == null ? "" : failReason;
    }


    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }
}
