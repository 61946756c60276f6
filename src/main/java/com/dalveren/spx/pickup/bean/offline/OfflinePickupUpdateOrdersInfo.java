/*
 * Converts one batch result of a pickup update, from either the pickup response or a mix-scan
 * response, into the offline bean types. Each constructor walks the source's success and failed
 * lists and wraps every entry in OfflinePickupOrderScanResultBean, keeping their order. It then
 * wraps each task summary in OfflinePickupTaskUpdateSummaryBean. Only the pickup constructor fills
 * currentTaskSummary; after the mix-scan constructor it stays null. The list getters return an
 * immutable empty list when a field is null, so callers can iterate without null checks but cannot
 * add to that result.
 */
package com.dalveren.spx.pickup.bean.offline;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanOrderBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanTaskSummaryBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflinePickupUpdateOrdersInfo implements Serializable {

    @SerializedName("success_list")
    public List<OfflinePickupOrderScanResultBean> successList = new ArrayList<>();

    @SerializedName("failed_list")
    public List<OfflinePickupOrderScanResultBean> failedList;

    @SerializedName("current_task_summary")
    public OfflinePickupTaskUpdateSummaryBean currentTaskSummary;

    @SerializedName("other_task_summaries")
    public List<OfflinePickupTaskUpdateSummaryBean> otherTaskSummaryList;

    public OfflinePickupUpdateOrdersInfo(@NonNull PickupUpdateOrdersInfo pickupUpdateOrdersInfo) {
        // A null source list would throw NullPointerException in this loop; an empty one simply
        // leaves successList empty.
        for (PickupUpdateOrderResultBean updateOrderResult : pickupUpdateOrdersInfo.getSuccessList()) {
            this.successList.add(new OfflinePickupOrderScanResultBean(updateOrderResult));
        }

        this.failedList = new ArrayList<>();
        for (PickupUpdateOrderResultBean updateOrderResult : pickupUpdateOrdersInfo.getFailedList()) {
            this.failedList.add(new OfflinePickupOrderScanResultBean(updateOrderResult));
        }

        // A null current summary from the source would throw inside the summary constructor, which
        // dereferences its argument.
        this.currentTaskSummary = new OfflinePickupTaskUpdateSummaryBean(pickupUpdateOrdersInfo.getCurrentTaskSummary());

        this.otherTaskSummaryList = new ArrayList<>();
        // Every source summary is copied with no filtering, so whether the current task can also
        // appear here depends only on what the source returns.
        for (PickupUpdateTaskSummaryBean taskSummary : pickupUpdateOrdersInfo.getTaskSummaryList()) {
            this.otherTaskSummaryList.add(new OfflinePickupTaskUpdateSummaryBean(taskSummary));
        }
    }

    /**
     * Mirrors the pickup constructor with mix-scan types, so the wrapped orders carry
     * isTryRequired from the source and keep scanErrorType at 0.
     */
    public OfflinePickupUpdateOrdersInfo(@NonNull MixScanBean pickupUpdateOrdersInfo) {
        for (MixScanOrderBean updateOrderResult : pickupUpdateOrdersInfo.getSuccessList()) {
            this.successList.add(new OfflinePickupOrderScanResultBean(updateOrderResult));
        }

        this.failedList = new ArrayList<>();
        for (MixScanOrderBean updateOrderResult : pickupUpdateOrdersInfo.getFailedList()) {
            this.failedList.add(new OfflinePickupOrderScanResultBean(updateOrderResult));
        }

        this.otherTaskSummaryList = new ArrayList<>();
        for (MixScanTaskSummaryBean taskSummary : pickupUpdateOrdersInfo.getTaskSummaryList()) {
            this.otherTaskSummaryList.add(new OfflinePickupTaskUpdateSummaryBean(taskSummary));
        }
    }

    /**
     * Returns null for an object built from a mix-scan result unless setCurrentTaskSummary was
     * called, unlike the list getters.
     */
    public OfflinePickupTaskUpdateSummaryBean getCurrentTaskSummary() {
        return currentTaskSummary;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public List<OfflinePickupOrderScanResultBean> getFailedList() {
        if (failedList == null) {
            return Collections.emptyList();
        }
        return failedList;
    }

    public List<OfflinePickupTaskUpdateSummaryBean> getOtherTaskSummaryList() {
        if (otherTaskSummaryList == null) {
            return Collections.emptyList();
        }
        return otherTaskSummaryList;
    }

    public List<OfflinePickupOrderScanResultBean> getSuccessList() {
        if (successList == null) {
            return Collections.emptyList();
        }
        return successList;
    }

    public void setCurrentTaskSummary(OfflinePickupTaskUpdateSummaryBean currentTaskSummary) {
        this.currentTaskSummary = currentTaskSummary;
    }

    public void setFailedList(List<OfflinePickupOrderScanResultBean> failedList) {
        this.failedList = failedList;
    }

    public void setOtherTaskSummaryList(List<OfflinePickupTaskUpdateSummaryBean> otherTaskSummaryList) {
        this.otherTaskSummaryList = otherTaskSummaryList;
    }

    /**
     * Storing null is allowed; getSuccessList then reports an empty list instead of null.
     */
    public void setSuccessList(List<OfflinePickupOrderScanResultBean> successList) {
        this.successList = successList;
    }
}
