/*
 * Collects the outcome of quick pickup scans as a list of succeeded strings and a list of failed
 * results with reasons. Getters turn null lists into empty ones, and both counts are taken through
 * those getters, so a null list counts as zero.
 */
package com.dalveren.spx.pickup.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class QuickPickupScanHistoryInfo implements Serializable  {
    public List<String> successList;

    public List<QuickPickupScanResultBean> failedList;

    public QuickPickupScanHistoryInfo(List<String> successList,
                                      List<QuickPickupScanResultBean> failedList) {
        this.successList = successList;
        this.failedList = failedList;
    }

    public int getFailedCount() {
        return getFailedList().size();
    }

    public List<QuickPickupScanResultBean> getFailedList() {
        return failedList == null ? Collections.<QuickPickupScanResultBean>emptyList() : failedList;
    }

    public int getSuccessCount() {
        return getSuccessList().size();
    }

    public List<String> getSuccessList() {
        return successList == null ? Collections.<String>emptyList() : successList;
    }
}
