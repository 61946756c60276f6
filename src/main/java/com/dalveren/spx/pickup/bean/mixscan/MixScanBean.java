/*
 * Holds the response to a scan submission: per-task summaries plus the orders the server accepted
 * and rejected. The list getters substitute an empty list for any list left null. The count
 * methods go through those getters, so totals are computed without touching a null list. As in the
 * request class, each method returns a PatchProxy result when a replacement is supported.
 */
package com.dalveren.spx.pickup.bean.mixscan;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MixScanBean implements Serializable {

    @SerializedName("task_summaries")
    public List<MixScanTaskSummaryBean> taskSummaryList;

    @SerializedName("successful_list")
    public List<MixScanOrderBean> successList;

    @SerializedName("failed_list")
    public List<MixScanOrderBean> failedList;

    @NonNull
    public List<MixScanTaskSummaryBean> getTaskSummaryList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21811, new Class[0], List.class);
        if (result.isSupported) {
            return (List<MixScanTaskSummaryBean>) result.result;
        }
        // Collections.emptyList is immutable, so callers must not add to what this returns when
        // the field was null. Use setTaskSummaryList to fill it instead.
        return taskSummaryList == null ? Collections.emptyList() : taskSummaryList;
    }

    @NonNull
    public List<MixScanOrderBean> getSuccessList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21809, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Same null-to-empty rule as the summary getter, so iterating the result never needs a
        // null check.
        return successList == null ? Collections.emptyList() : successList;
    }

    @NonNull
    public List<MixScanOrderBean> getFailedList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21810, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return failedList == null ? Collections.emptyList() : failedList;
    }

    public int getSubmitTotal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21812, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Sums the accepted and rejected counts; for example, 4 accepted and 1 rejected give 5.
        // The sum is taken as is, with no check for an order appearing in both lists.
        return getSubmitTotalSuccess() + getSubmitTotalFailed();
    }

    public int getSubmitTotalFailed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21814, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Goes through getFailedList, so a missing list yields 0.
        return getFailedList().size();
    }

    public int getSubmitTotalSuccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21813, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Likewise counts through the getter, so a response without a successful list gives 0.
        return getSuccessList().size();
    }

    public void setFailedList(List<MixScanOrderBean> failedList) {
        this.failedList = failedList;
    }

    public void setTaskSummaryList(List<MixScanTaskSummaryBean> taskSummaryList) {
        this.taskSummaryList = taskSummaryList;
    }

    /**
     * Static redirect consulted by every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
